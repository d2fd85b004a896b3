/*
 * A single shared one-argument function. It casts its argument to ScopeHolder, sets the
 * SemanticsKeys.resetState entry to Unit and returns Unit.
 */
package com;

import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ResetStateAction INSTANCE = new ResetStateAction(1);

    @Override
    public final Object invoke(Object obj) {
        KProperty<Object>[] properties = BundleWriter.delegatedProperties;
        Unit unit = Unit.INSTANCE;
        ((ScopeHolder) obj).set(SemanticsKeys.resetState, unit);
        return unit;
    }

    public ResetStateAction(int arity) {
        super(arity);
    }
}
