package com.dorledor.accountSettings.main;

import com.AccountSettingsAction;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference that hands each AccountSettingsEvent to the receiver's dispatch. The receiver
 * must be a Store, or the cast throws. (The account settings screen's events: AccountSettingsAction; the
 * name AccountSettingsEvent is the account switcher widget's, AccountSettingsWidgetEvent.)
 */
public final class MainScreenEventHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        AccountSettingsAction accountSettingsEvent = (AccountSettingsAction) o;
        ((Store) this.receiver).dispatch(accountSettingsEvent);
        return Unit.INSTANCE;
    }

    public MainScreenEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
