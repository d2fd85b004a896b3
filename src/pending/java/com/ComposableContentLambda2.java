/*
 * Captures every argument of one ComposeLayout.RadioButton call so the same call can run again
 * later as a Function2 taking a Composer. invoke adjusts the captured changed flags and passes the
 * stored values through unchanged. Each run uses the Composer it is given, not one stored at
 * construction.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final TextFieldColors $colors;
    public final int $endSpace;
    public final Map $extras;
    public final boolean $implicitZId;
    public final Function1 $isFirstLayout;
    public final DateBound $maxHeight;
    public final Modifier $modifier;
    public final int $size;
    public final int $startSpace;
    /**
     * Flags from the original call; they are reused only after invoke adjusts them.
     */
    public final int $$changed;
    public final int $$default;

    public ComposableContentLambda2(DateBound dateBound, Modifier modifier, TextFieldColors textFieldColors, Function1 function1, int i, boolean z, int i2, int i3, Map map, int i4, int i5) {
        this.$maxHeight = dateBound;
        this.$modifier = modifier;
        this.$colors = textFieldColors;
        this.$isFirstLayout = function1;
        this.$size = i;
        this.$implicitZId = z;
        this.$startSpace = i2;
        this.$endSpace = i3;
        this.$extras = map;
        this.$$changed = i4;
        this.$$default = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs the lowest bit into the stored flags before updateChangedFlags adjusts them, so a
        // repeated call does not reuse the original flags as they were. $$default goes through
        // untouched, so arguments that were omitted stay defaulted.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments must stay in RadioButton's parameter order, with the Composer and flags after
        // the captured values.
        ComposeLayout.RadioButton(this.$maxHeight, this.$modifier, this.$colors, this.$isFirstLayout, this.$size, this.$implicitZId, this.$startSpace, this.$endSpace, this.$extras, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
