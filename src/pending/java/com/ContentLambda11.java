/*
 * Holds every argument of one el.b call and replays that call when invoked with a Composer. It is
 * a two-argument function, matching super(2): the second argument is unboxed and then dropped, so
 * only the stored flags decide the changed bits.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls el.b again with the captured arguments. The argument order must match el.b's parameters.
 */
public final class ContentLambda11 extends Dv1 implements Function2 {
    public final o10 alignment;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> content;
    public final C33 border;
    public final float radius;
    public final androidx.compose.ui.Modifier modifier;

    public final int flags;
    public final j21<jz2, androidx.compose.runtime.Composer, Integer, Unit> transitionContent;
    public final H33 color;
    public final Lm3 shape;

    public final x03 contentScale;

    /**
     * Parameters come in the same order as the arguments of the el.b call in invoke, so each value
     * goes back to the position it came from.
     */
    public ContentLambda11(androidx.compose.ui.Modifier modifier, o10 alignment, x03 contentScale, Function2 content, j21 transitionContent, float radius, Lm3 shape, C33 border, H33 color, int flags) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.content = content;
        this.transitionContent = transitionContent;
        this.radius = radius;
        this.shape = shape;
        this.border = border;
        this.color = color;
        this.flags = flags;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is always set before n0.T. For example, flags 6 becomes 7.
        int changed = n0.T(this.flags | 1);
        // The Composer given to invoke receives the replayed call, and el.b's result is ignored
        // because invoke returns Unit.
        el.b(this.modifier, this.alignment, this.contentScale, this.content, this.transitionContent, this.radius, this.shape, this.border, this.color, composer, changed);
        return Unit.INSTANCE;
    }
}
