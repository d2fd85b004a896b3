/*
 * Shared semantics lambda that sets SemanticsFlags.flag to Unit on the given scope and returns
 * Unit.
 */
package com;

import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetNameAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final SetNameAction INSTANCE = new SetNameAction(1);

    public SetNameAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ScopeHolder scopeHolder = (ScopeHolder) obj;
        KProperty<Object>[] properties = BundleWriter.properties;
        SemanticsKey key = SemanticsFlags.flag;
        Unit unit = Unit.INSTANCE;
        // Unit serves only as a presence marker; the value itself carries no data.
        scopeHolder.set(key, unit);
        return unit;
    }
}
