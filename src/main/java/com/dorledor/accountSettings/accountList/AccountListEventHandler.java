/*
 * Adapts a function reference to dispatch. Each call casts its argument to AccountsActionScope and
 * hands it to the receiver, which must be a Store or the cast throws. The call then returns
 * Unit.INSTANCE.
 */
package com.dorledor.accountSettings.accountList;

import com.AccountsActionScope;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountListEventHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        AccountsActionScope accountsActionScope = (AccountsActionScope) o;
        ((Store) this.receiver).dispatch(accountsActionScope);
        return Unit.INSTANCE;
    }

    /**
     * Passes the reference's metadata to FunctionReferenceImpl as given.
     */
    public AccountListEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
