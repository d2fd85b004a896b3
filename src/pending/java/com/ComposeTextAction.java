/*
 * Replays an AccountSwitchComposables.AccountSwitchSheet call with the stored state, text, click
 * callback and two int masks, adding the Composer that invoke receives.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda for AccountSwitchSheet using the captured arguments.
 */
public final class ComposeTextAction implements Function2 {
    public final androidx.compose.runtime.MutableState state;
    public final String text;
    public final Function0 onClick;
    /**
     * modifier is an int used only as the base of the changed mask; it is not a Compose Modifier.
     */
    public final int modifier;
    public final int flags;

    public ComposeTextAction(androidx.compose.runtime.MutableState state, String text, Function0 onClick, int modifier, int flags) {
        this.state = state;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg an Integer, or the casts throw
        // ClassCastException; the value of changedArg is otherwise ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is forced on over the captured modifier, e.g. 6 becomes 7.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1);
        AccountSwitchComposables.AccountSwitchSheet(this.state, this.text, this.onClick, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
