/*
 * Holds the modifier, two callbacks, an icon lambda and flags for a TapTargetBox call, and replays
 * that call whenever the Compose runtime invokes it with a Composer and an int. Nothing changes
 * between construction and invoke; every captured value is passed through as stored.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentActionLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final androidx.compose.runtime.internal.ComposableLambda icon;
    public final int flags;

    public ContentActionLambda(androidx.compose.ui.Modifier modifier, Function0 function0, Function0 function02, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.modifier = modifier;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.icon = composableLambda;
        this.flags = i;
    }

    /**
     * Recomposes TapTargetBox with the captured arguments; the incoming int is ignored and bit 1
     * is forced into the changed flags.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TradeOptionTextFieldKt.TapTargetBox(this.modifier, this.onPrimary, this.onSecondary, this.icon, composer, changed);
        return Unit.INSTANCE;
    }
}
