/*
 * Callable that reports an asset entry's size as the length of its bytes() array, boxed as an
 * Integer.
 */
package com;

import java.util.concurrent.Callable;

public final class SizeCallable implements Callable {
    public final AssetStore.Entry provider;

    public SizeCallable(AssetStore.Entry entry) {
        this.provider = entry;
    }

    @Override
    public final Object call() throws Exception {
        return this.provider.bytes().length;
    }
}
