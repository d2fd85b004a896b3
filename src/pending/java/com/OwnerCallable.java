/*
 * Callable that wraps the owner's state, read at call time rather than at construction, in a new
 * UploadResult on each call.
 */
package com;

import java.util.concurrent.Callable;

public final class OwnerCallable implements Callable {
    public final OwnerHolder owner;

    public OwnerCallable(OwnerHolder ownerHolder) {
        this.owner = ownerHolder;
    }

    @Override
    public final Object call() {
        return new UploadResult(this.owner.state);
    }
}
