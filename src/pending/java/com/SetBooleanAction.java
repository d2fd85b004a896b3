/*
 * Single-argument callback that writes its fixed boolean flag into the ScopeHolder it receives,
 * through BundleWriter.writeFlag, and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetBooleanAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final boolean value;

    public SetBooleanAction(boolean z) {
        super(1);
        this.value = z;
    }

    @Override
    public final Object invoke(Object obj) {
        BundleWriter.writeFlag((ScopeHolder) obj, this.value);
        return Unit.INSTANCE;
    }
}
