/*
 * A ConfigProvider3 that only carries the coroutine scope given at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ScopeHolder2 implements ConfigProvider3 {

    @NotNull
    public final CoroutineScope3 scope;

    public ScopeHolder2(@NotNull CoroutineScope3 coroutineScope3) {
        this.scope = coroutineScope3;
    }
}
