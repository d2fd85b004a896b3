/*
 * Shared singleton ResourceHandle whose close does nothing, for callers that need a handle but
 * hold no resource.
 */
package com;

public final class NoOpCloseable implements ResourceHandle {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
