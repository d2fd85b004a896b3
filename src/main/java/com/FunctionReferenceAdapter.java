/*
 * Adapts a two-argument function, held as the bound receiver, to a three-argument call shape.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class FunctionReferenceAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public FunctionReferenceAdapter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object first, Object second, Object done) {
        Continuation continuation = (Continuation) done;
        // Only the first two arguments reach the wrapped function; the third is cast but not
        // passed on, and the result is returned unchanged.
        return ((Function2) this.receiver).invoke(first, second);
    }
}
