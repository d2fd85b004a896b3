/*
 * Wraps a bound Store as a one-argument Kotlin function. Each call casts its argument to
 * TabBarEvent, passes it to the receiver's dispatch and returns Unit.
 */
package com.dorledor.onboarding.fakePositions;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.Store;
import com.TabBarEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakePositionsFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * The arguments go straight to FunctionReferenceImpl, and the second one is the receiver that
     * invoke casts to Store.
     */
    public FakePositionsFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Store) this.receiver).dispatch((TabBarEvent) obj);
        return Unit.INSTANCE;
    }
}
