/*
 * Single-argument lambda (arity 1) that configures a PaintConfigurator. It converts both radii to
 * pixels, sets a RoundedShape render effect with the stored sides, sets a rectangle shape and the
 * stored clip flag, and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedShapeLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final boolean clip;
    public final float radiusX;
    public final float radiusY;
    public final int sides;

    public RoundedShapeLambda(float radiusX, float radiusY, int sides, boolean clip) {
        super(1);
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.sides = sides;
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintConfigurator p = (PaintConfigurator) obj;
        float radiusXPx = p.toPx(this.radiusX);
        float radiusYPx = p.toPx(this.radiusY);
        // The effect is set only when both pixel radii are positive. A zero or negative radius on
        // either axis sets it to null.
        p.setRenderEffect(radiusXPx > 0.0f && radiusYPx > 0.0f ? new RoundedShape(radiusXPx, radiusYPx, this.sides) : null);
        p.setShape(ShapeDefaults.RECTANGLE);
        p.setClip(this.clip);
        return Unit.INSTANCE;
    }
}
