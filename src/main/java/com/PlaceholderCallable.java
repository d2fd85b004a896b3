/*
 * Callable whose call never returns a value: every invocation throws.
 */
package com;

import java.util.concurrent.Callable;

public final class PlaceholderCallable implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
