/*
 * Shared two-argument function that changes nothing: it casts to LayoutNodeOwner and Number and
 * reads the int value, throwing only on a wrong type or a null argument.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpSetter extends ArityFunction implements Function2 {
    public static final NoOpSetter INSTANCE = new NoOpSetter(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayoutNodeOwner p0 = (LayoutNodeOwner) obj;
        ((Number) obj2).intValue();
        p0.getClass();
        return Unit.INSTANCE;
    }

    public NoOpSetter(int arity) {
        super(arity);
    }
}
