/*
 * Reads the store's state: a cached failure is returned as is; otherwise the store is initialized
 * and read without writing, and an exception from initialization becomes ReadFailure with code -1.
 */
package com

class ReadStateCoroutine<T: Any>(
    private val store: DataStoreCore<T>
) {
    suspend fun readState(): Result<T> {
        return when (store.cache.value) {
            is FailedResult<*> -> {
                store.cache.value as Result<T>
            }
            else -> {
                try {
                    store.initialize()
                } catch (err: Throwable) {
                    return ReadFailure(-1, err)
                }
                store.readData(doWrite = false)
            }
        }
    }
}
