/*
 * Records the arguments of one MinimalTouchButton call and replays that call each time it is
 * invoked with a composer. The constructor only stores values. invoke casts its first argument to
 * a Composer, unboxes the second without using it, calls the button with the stored values and the
 * adjusted mask, and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda4 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Function0<Unit> $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final TouchButtonColors $colors;
    public final ContentLambda $content;
    public final int $changed;
    public final int $default;

    public ModifierContentLambda4(Function0 function0, androidx.compose.ui.Modifier dVar, boolean z, TouchButtonColors touchButtonColors, ContentLambda contentLambda, int i, int i2) {
        super(2);
        this.$onClick = function0;
        this.$modifier = dVar;
        this.$enabled = z;
        this.$colors = touchButtonColors;
        this.$content = contentLambda;
        this.$changed = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // the button is called.
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the changed mask is forced on before the call is replayed with the captured
        // arguments. $default passes through untouched.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int i = this.$default;
        // Arguments keep their constructor order, with the composer and updated flags placed
        // between content and $default.
        MinimalTouchButton.MinimalTouchButton(this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$content, aVar, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
