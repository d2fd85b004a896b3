/*
 * ClearableAction that, when cleared, removes one captured key from its owner's slotCache. Both
 * the owner and the key are fixed at construction.
 */
package com;

public final class DeferredValueCallback implements ClearableAction {

    public final ProvidableSaveableHolder owner;

    public final Object value;

    public DeferredValueCallback(ProvidableSaveableHolder providableSaveableHolder, Object obj) {
        this.owner = providableSaveableHolder;
        this.value = obj;
    }

    @Override
    public final void clear() {
        SlotValueStore values = this.owner.slotCache;
        Object k = this.value;
        values.remove(k);
    }
}
