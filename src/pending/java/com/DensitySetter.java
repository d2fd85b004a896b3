/*
 * Shared two-argument function: casts its arguments to LayoutNodeOwner and DensitySpec and calls
 * setDensity; a wrong type throws ClassCastException.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DensitySetter extends ArityFunction implements Function2 {
    public static final DensitySetter INSTANCE = new DensitySetter(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LayoutNodeOwner) obj).setDensity((DensitySpec) obj2);
        return Unit.INSTANCE;
    }

    public DensitySetter(int arity) {
        super(arity);
    }
}
