/*
 * A composable lambda that calls CloseableBanner with a captured modifier, text and two callbacks.
 * The constructor's final int is not stored.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda3 implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final String $text;
    public final Function0 $onStart;
    public final Function0 $onEnd;

    public ModifierContentLambda3(androidx.compose.ui.Modifier modifier, String text, Function0 function01, Function0 function02, int i2) {
        $modifier = modifier;
        $text = text;
        $onStart = function01;
        $onEnd = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 391, not from the incoming Integer, which is read and
        // then discarded.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(391);
        CloseableBannerKt.CloseableBanner(this.$modifier, this.$text, this.$onStart, this.$onEnd, composer, changed);
        return Unit.INSTANCE;
    }
}
