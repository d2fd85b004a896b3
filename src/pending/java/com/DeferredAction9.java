/*
 * Function0 that holds three untyped objects and a kind that chooses what invoke does with them.
 * Kind 0 handles an account-settings action: it either stores a fast-switch account card in a
 * mutable state or sends a default account event. Any other kind calls a two-argument function
 * with the current values of two value states.
 */
package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredAction9 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction9(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccountSettingsState.AccountSettingsContent accountSettingsContent = (AccountSettingsState.AccountSettingsContent) this.first;
                EventHandler2 eventHandler2 = (EventHandler2) this.second;
                androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) this.third;
                FbsAccountCardModel fbsAccountCardModel = accountSettingsContent.accountToFastSwitch;
                // The card is stored only when one exists and MT4 creation is disabled; a null
                // card or enabled creation sends DefaultAccountEvent instead.
                if (fbsAccountCardModel != null && !accountSettingsContent.isMt4CreatingEnabled) {
                    mutableStateHolder.setValue(fbsAccountCardModel);
                } else {
                    eventHandler2.send(DefaultAccountEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                // Both state values are read when invoke runs, not when the object is built, so
                // the function receives the latest values.
                return ((Function2) this.first).invoke(((ValueState) this.second).getValue(), ((ValueState) this.third).getValue());
        }
    }
}
