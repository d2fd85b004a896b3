/*
 * Draws with a fixed color, reading the progress from its holder on every call, clamping it, and
 * passing it to DrawScope2's default-filling draw helper.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressDrawLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final long color;
    public final ValueHolder<Float> progress;

    public ProgressDrawLambda(long color, ValueHolder<Float> progress) {
        // Arity 1 matches the single draw-scope argument that invoke takes.
        super(1);
        this.color = color;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-DrawScope2 argument fails here with ClassCastException.
        DrawScope2 drawScope2 = (DrawScope2) obj;
        // Progress is clamped to 0..1 before drawing, e.g. 1.3 draws as 1 and -0.2 as 0.
        float clamp = kotlin.ranges.RangesKt.coerceIn(((Number) this.progress.getValue()).floatValue(), 0.0f, 1.0f);
        DrawScope2.drawImageRectWithDefaults(drawScope2, this.color, 0L, 0L, clamp, null, 118);
        return Unit.INSTANCE;
    }
}
