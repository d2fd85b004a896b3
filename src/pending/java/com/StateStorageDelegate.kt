/*
 * Exposes one storage key as a StateFlow of T. Every read of value calls reader with the key and
 * defaultValue, and collecting emits that value once, then again on each change the store's key
 * observer reports for this key or for a null key.
 */
package com

import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateStorageDelegate<T : Any>(
    private val reader: StorageReader,
    private val writer: StorageWriter,
    private val defaultValue: Boolean?,
    private val storage: KeyValueStore,
) {
    @Volatile
    private var cachedFlow: StorageStateFlow? = null

    inner class StorageStateFlow(private val key: String) : StateFlow<T?> {
        private val source = n0.r(MappedStateFlow(storage.observeKeys(), this))

        @Suppress("UNCHECKED_CAST")
        override val value: T? get() = reader(key, defaultValue) as T?

        override val replayCache: List<T?> get() = Collections.singletonList(value)

        override suspend fun collect(collector: FlowCollector<T?>): Nothing {
            // Emitting first gives a new collector the current value before any change arrives.
            collector.emit(value)
            return source.collect(collector) as Nothing
        }

        // Re-reads the value when this key changes or when a null key reports a change of all keys
        private inner class NullFilteringCollector(
            private val collector: FlowCollector<T?>,
            private val owner: StorageStateFlow
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                if (value == owner.key || value == null) {
                    // Null values are relayed too, so removing the key emits null to
                    // collectors.
                    collector.emit(owner.value)
                }
            }
        }

        private inner class MappedStateFlow(
            private val upstream: Flow<String?>,
            private val owner: StorageStateFlow
        ) : Flow<T?> {
            override suspend fun collect(collector: FlowCollector<T?>) {
                // Each collection wraps its own collector, so the key filtering is done separately
                // per collector.
                upstream.collect(NullFilteringCollector(collector, owner))
            }
        }
    }
}
