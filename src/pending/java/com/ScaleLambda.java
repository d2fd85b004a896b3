/*
 * Reads up to three optional value holders and writes them onto a PaintConfigurator each time
 * invoke runs: the scaleX holder sets alpha, the scaleY holder sets both scales, and the origin
 * holder sets the transform origin.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the three animated values to a PaintConfigurator; a missing holder falls back to 1 for
 * floats and to Origin.CENTER for the origin.
 */
public final class ScaleLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ValueHolder<Float> scaleX;
    public final ValueHolder<Float> scaleY;
    public final ValueHolder<Origin> transformOrigin;

    /**
     * The animation states are stored as plain ValueHolders, and any of them may be null because
     * invoke checks each one before reading it.
     */
    public ScaleLambda(TransitionModel.LazyAnimation.AnimationValue scaleXState, TransitionModel.LazyAnimation.AnimationValue scaleYState, TransitionModel.LazyAnimation.AnimationValue originState) {
        super(1);
        this.scaleX = scaleXState;
        this.scaleY = scaleYState;
        this.transformOrigin = originState;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintConfigurator p = (PaintConfigurator) obj;
        ValueHolder<Float> valueHolder = this.scaleX;
        // f starts at 1 so that scale Y stays 1 when the scaleY holder is null.
        float f = 1.0f;
        p.setAlpha(valueHolder != null ? ((Number) valueHolder.getValue()).floatValue() : 1.0f);
        ValueHolder<Float> valueHolder2 = this.scaleY;
        p.setScaleX(valueHolder2 != null ? ((Number) valueHolder2.getValue()).floatValue() : 1.0f);
        if (valueHolder2 != null) {
            f = ((Number) valueHolder2.getValue()).floatValue();
        }
        p.setScaleY(f);
        ValueHolder<Origin> valueHolder3 = this.transformOrigin;
        // The origin is passed in packed form.
        p.setTransformOrigin(valueHolder3 != null ? ((Origin) valueHolder3.getValue()).packedValue : Origin.CENTER);
        return Unit.INSTANCE;
    }
}
