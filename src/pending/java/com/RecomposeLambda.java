/*
 * Recompose callback that re-invokes one of two composables with its captured arguments. The mode
 * is fixed by which constructor ran. The same fields hold different roles in each mode, and the
 * changed and flags values are handled differently as well.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int mode;
    public final Object owner;
    public final Object modifier;
    public final ContentBlock state;
    public final int changed;
    public final int flags;

    /**
     * Mode 0 captures changed as an argument for EventContent. Here flags carries the changed bits
     * that get the low bit forced.
     */
    public RecomposeLambda(Object owner, int changed, EventData event, ContentBlock actions, int flags) {
        this.mode = 0;
        this.owner = owner;
        this.changed = changed;
        this.modifier = event;
        this.state = actions;
        this.flags = flags;
    }

    /**
     * Mode 1 swaps the roles of the two ints. Here changed gets the low bit forced, and flags is
     * passed through untouched.
     */
    public RecomposeLambda(BillingViewModel billingViewModel, androidx.compose.ui.Modifier modifier, ContentBlock state, int changed, int flags) {
        this.mode = 1;
        this.owner = billingViewModel;
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.mode;
        ContentBlock content = this.state;
        switch (kind) {
            case 0:
                EventData event = (EventData) this.modifier;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, flags 4 becomes 5 before it goes through updateChangedFlags.
                EventComposables.EventContent(this.owner, this.changed, event, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                BillingViewModel billingViewModel = (BillingViewModel) this.owner;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Only changed is ORed with 1 here, so changed 2 becomes 3, while flags goes
                // through as given.
                PaymentWebviewComposables.BillingContent(billingViewModel, modifier, content, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
