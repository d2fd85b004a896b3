/*
 * One-argument lambda that captures a position and, on invoke, writes it to the given ScopeHolder
 * through BundleWriter.write, returning Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int position;

    public ItemClickHandler(int i) {
        super(1);
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        BundleWriter.write((ScopeHolder) obj, this.position);
        return Unit.INSTANCE;
    }
}
