/*
 * Wraps a CompositionHost; requireHost only dereferences the host, which throws
 * NullPointerException when it is null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ResourceHolder {
    @NotNull
    public final CompositionHost host;

    public ResourceHolder(CompositionHost compositionHost) {
        this.host = compositionHost;
    }

    public final void requireHost() {
        this.host.getClass();
    }
}
