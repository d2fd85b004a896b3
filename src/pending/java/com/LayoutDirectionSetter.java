/*
 * Shared two-argument function: casts its arguments to LayoutNodeOwner and LayoutDirectionSpec and
 * calls setLayoutDirection; a wrong type throws ClassCastException.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutDirectionSetter extends ArityFunction implements Function2 {
    public static final LayoutDirectionSetter INSTANCE = new LayoutDirectionSetter(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LayoutNodeOwner) obj).setLayoutDirection((LayoutDirectionSpec) obj2);
        return Unit.INSTANCE;
    }

    public LayoutDirectionSetter(int arity) {
        super(arity);
    }
}
