/*
 * Replays one drawSteppedBar call using ten values captured at construction plus the composer
 * handed to invoke. The integer argument of invoke is read and discarded. The flags word is built
 * from 1 alone instead of from a captured value.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A restart lambda that calls drawSteppedBar again with the captured arguments.
 */
public final class ThemedWidget implements Function2 {
    public final long colors;
    public final long content;
    public final float item;
    public final int metadata;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onChange;
    public final long shape;
    public final long state;
    public final long steps;
    public final FloatState value;

    /**
     * The five long values are stored and passed on in the same order as colors, content, state,
     * steps and shape. Because they share one type, a swap would still compile.
     */
    public ThemedWidget(androidx.compose.ui.Modifier dVar, float f, FloatState floatState, int i, long j, long j2, long j3, long j4, long j5, Function1 function1, int i2) {
        this.modifier = dVar;
        this.item = f;
        this.value = floatState;
        this.metadata = i;
        this.colors = j;
        this.content = j2;
        this.state = j3;
        this.steps = j4;
        this.shape = j5;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only the low bit is passed as changed flags. metadata goes as an ordinary argument.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // metadata sits between value and colors as an ordinary argument, followed by onChange,
        // the composer and the flags.
        InfoPanel.drawSteppedBar(this.modifier, this.item, this.value, this.metadata, this.colors, this.content, this.state, this.steps, this.shape, this.onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
