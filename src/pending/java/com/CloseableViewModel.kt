/*
 * Holds one CloseableRegistry, built by whichever constructor runs, and forwards keyed and unkeyed
 * registrations to it. clear() closes keyed entries first and then unkeyed ones under the registry
 * lock, marks the registry closed so later calls skip closing, and calls onCleared afterward in
 * every case. getCloseable reads a keyed entry under the same lock.
 */
package com

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

/** Base view model that closes its registered closeables when it is cleared. */
public abstract class CloseableViewModel {
    private val impl: CloseableRegistry?

    public constructor() {
        impl = CloseableRegistry()
    }

    public constructor(viewModelScope: CoroutineScope) {
        impl = CloseableRegistry(viewModelScope)
    }

    public constructor(vararg closeables: AutoCloseable) {
        impl = CloseableRegistry(*closeables)
    }

    public constructor(
        viewModelScope: CoroutineScope,
        vararg closeables: AutoCloseable,
    ) {
        impl = CloseableRegistry(viewModelScope, *closeables)
    }

    public constructor(vararg closeables: Closeable) {
        impl = CloseableRegistry(*closeables)
    }

    /**
     * Hook for subclasses; it runs at the end of every clear() call, even one that closes nothing.
     */
    protected open fun onCleared() = Unit

    public fun addCloseable(key: String, closeable: AutoCloseable) {
        impl?.addKeyedCloseable(key, closeable)
    }

    public open fun addCloseable(closeable: AutoCloseable) {
        impl?.addCloseable(closeable)
    }

    public open fun addCloseable(closeable: Closeable) {
        impl?.addCloseable(closeable)
    }

    internal fun clear() {
        val impl = this.impl
        // Closes every registered closeable only once, then notifies the subclass
        if (impl != null && !impl.isClosed) {
            // Set before closing, so a second clear() sees isClosed and goes straight to
            // onCleared.
            impl.isClosed = true
            synchronized(impl.lock) {
                for (closeable in impl.keyedCloseables.values) {
                    CloseableRegistry.closeWithRuntimeException(closeable)
                }
                for (closeable in impl.closeables) {
                    CloseableRegistry.closeWithRuntimeException(closeable)
                }
                // Only the unkeyed list is emptied; keyed closeables stay in the map, so
                // getCloseable still returns them after clearing.
                impl.closeables.clear()
            }
        }
        onCleared()
    }

    public fun <T : AutoCloseable> getCloseable(key: String): T? {
        val impl = this.impl ?: return null
        val closeable = synchronized(impl.lock) { impl.keyedCloseables[key] }
        // The cast is unchecked, so asking for the wrong type fails only where the caller uses the
        // result, not here.
        @Suppress("UNCHECKED_CAST")
        return closeable as T?
    }
}
