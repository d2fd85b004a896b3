/*
 * Callback whose clear() drops the holder's current reference by setting it to null.
 */
package com;

public final class ClearHolderCallback implements Callback3 {
    public final CallbackOwner holder;

    public ClearHolderCallback(CallbackOwner holder) {
        this.holder = holder;
    }

    @Override
    public final void clear() {
        holder.current = null;
    }
}
