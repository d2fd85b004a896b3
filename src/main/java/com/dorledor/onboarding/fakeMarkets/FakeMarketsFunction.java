/*
 * Wraps a bound Store as a one-argument Kotlin function. Each call casts its argument to
 * MarketsAction, passes it to the receiver's dispatch and returns Unit.
 */
package com.dorledor.onboarding.fakeMarkets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.MarketsAction;
import com.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeMarketsFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments go straight to FunctionReferenceImpl, and the second one becomes the receiver
     * that invoke casts to Store.
     */
    public FakeMarketsFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Store) this.receiver).dispatch((MarketsAction) obj);
        return Unit.INSTANCE;
    }
}
