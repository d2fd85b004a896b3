/*
 * Supplies, on each call, a fresh KeyListModel built from the registry's current delegate keys.
 * The sorted flag and the listener store given to the constructor are passed through unchanged.
 */
package com;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class KeysSupplier implements Function0 {
    public final FlagStore registry;
    public final boolean sorted;
    public final KeyValueStore listener;

    public KeysSupplier(FlagStore registry, boolean sorted, KeyValueStore listener) {
        this.registry = registry;
        this.sorted = sorted;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The key set is copied into a list at call time, so later changes to the registry do not
        // reach a model that was already returned.
        return new KeyListModel(CollectionsKt.toList(this.registry.delegates.keySet()), this.sorted, this.listener);
    }
}
