/*
 * Holds an action button's content, click handler, modifier, enabled flag, colors and dimensions
 * in a two-argument lambda, so the composer can call the button again with the same arguments.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperLambda2 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final Function0<Unit> onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final Dimensions dimensions;

    public ComposeWrapperLambda2(androidx.compose.runtime.internal.ComposableLambda composableLambda, Function0 function0, androidx.compose.ui.Modifier modifier, boolean enabled, ButtonColors buttonColors, Dimensions dimensions, int changedFlags) {
        super(2);
        this.content = composableLambda;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = buttonColors;
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags come from the constant 7 rather than from any stored or passed value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ActionButton.show(this.content, this.onClick, this.modifier, this.enabled, this.colors, this.dimensions, composer, changed);
        return Unit.INSTANCE;
    }
}
