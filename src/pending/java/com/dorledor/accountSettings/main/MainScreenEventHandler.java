package com.dorledor.accountSettings.main;

import com.AccountSettingsEvent;
import com.FunctionReferenceBase;
import com.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference that hands each AccountSettingsEvent to the receiver's dispatch. The receiver
 * must be a Store, or the cast throws.
 */
public final class MainScreenEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        AccountSettingsEvent accountSettingsEvent = (AccountSettingsEvent) o;
        ((Store) this.receiver).dispatch(accountSettingsEvent);
        return Unit.INSTANCE;
    }

    public MainScreenEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
