/*
 * Constraint callback that takes a ConstraintBatch, links its horizontal span from one element's
 * start anchor to another's end anchor, and pins its top and bottom to two further elements.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleApplyLambda implements Function1 {
    public final ConstrainedIds fillStyle;
    public final ConstrainedIds strokeStyle;
    public final ConstrainedIds textStyle;
    public final ConstrainedIds shadowStyle;


    @Override
    public final Object invoke(Object argument) {
        // An argument that is not a ConstraintBatch throws ClassCastException here. The batch's
        // top is then applied to textStyle's bottom anchor and its bottom to shadowStyle's top
        // anchor.
        ConstraintBatch batch = (ConstraintBatch) argument;
        ConstraintBatch.linkHorizontally(batch, this.fillStyle.startAnchor, this.strokeStyle.endAnchor);
        CanvasOffsetListener.applyDefault(batch.top, this.textStyle.bottomAnchor);
        CanvasOffsetListener.applyDefault(batch.bottom, this.shadowStyle.topAnchor);
        return Unit.INSTANCE;
    }

    public StyleApplyLambda(ConstrainedIds fillStyle, ConstrainedIds strokeStyle, ConstrainedIds textStyle, ConstrainedIds shadowStyle) {
        this.fillStyle = fillStyle;
        this.strokeStyle = strokeStyle;
        this.textStyle = textStyle;
        this.shadowStyle = shadowStyle;
    }

}
