/*
 * Caches one value in a state flow and refreshes it by launching the supplied updater in the given
 * scope and dispatcher. getAsResult and getOrThrow return the cached state unless forced or empty.
 * Otherwise they call refresh and then wait on the state. refresh creates jobs under a mutex, so
 * callers that overlap a running update join that job instead of starting another. update and
 * clear write the state directly, without the mutex.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataKeeper<T, P>(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val updater: suspend (params: P?, current: T?) -> T,
    private val tag: String,
) {

    /**
     * Read and replaced only under the mutex.
     */
    private var updateJob: Job? = null
    private val mutex = Mutex()

    private val state = MutableStateFlow<DynamicResult<T>>(DynamicResult.Empty())
    val flow: StateFlow<DynamicResult<T>> = state

    suspend fun getAsResult(force: Boolean, params: P? = null): DynamicResult<T> {
        return state.value.takeIf { !force && it.isNotEmpty() }
            ?: run {
                Logger.d(tag, "DataKeeper $tag getAsResult, need to refresh, force=$force")
                refresh(params)
                state.awaitValue()
            }
    }

    /**
     * Returns in the state ready for usage
     */
    suspend fun getOrThrow(force: Boolean, params: P? = null): T {
        // takeUnless yields null when force is true, so a forced call or a missing value both take
        // the refresh path.
        return state.value.valueOrNull().takeUnless { force } ?: run {
            Logger.d(tag, "DataKeeper $tag getOrThrow, need to refresh, force=$force")
            refresh(params)
            state.awaitValue().getOrThrow()
        }
    }

    suspend fun refresh(params: P? = null) {
        mutex.withLock {
            // Only start a new update when there is no job yet or the previous one has finished
            if (updateJob == null || updateJob?.isActive == false && updateJob?.isCompleted == true) {
                Logger.d(tag, "DataKeeper $tag Updating ...")
                updateJob = refreshInternal(params)
            } else {
                Logger.d(tag, "DataKeeper $tag refresh: waiting for existing update job to finish")
            }
        }
        // Joining outside the lock lets other callers enter, see the active job and wait on the
        // same one. A finished job returns at once.
        updateJob?.join()
    }

    /**
     * Provide already resolved value to the state.
     *
     * @param value Resolved value.
     */
    fun update(value: T) {
        Logger.d(tag, "DataKeeper $tag Update")
        state.value = DynamicResult.CacheStateFactory.create(value)
    }

    private fun refreshInternal(params: P?) = scope.launch(dispatcher) {
        // Captured before the updater runs, so the updater can build on the old value and a
        // failure keeps it.
        val previous = state.value.valueOrNull()
        runCatching {
            state.value = DynamicResult.CacheStateFactory.create(updater(params, previous))
            Logger.d(tag, "DataKeeper $tag Updated")
        }.onFailure {
            Logger.e(tag, "DataKeeper $tag Updating failed: ${it.message}")
            // The error goes into the state with the previous value instead of being thrown from
            // the job.
            state.value = DynamicResult.CacheStateFactory.create(previous, it)
        }
    }

    suspend fun refreshIfEmpty() {
        if (!state.value.isNotEmpty()) {
            Logger.d(tag, "DataKeeper $tag refreshIfEmpty, refreshing")
            // Refreshes with null params.
            refresh()
        } else {
            Logger.d(tag, "DataKeeper $tag refreshIfEmpty, no need to refresh")
        }
    }

    fun clear() {
        Logger.d(tag, "DataKeeper $tag Cleared")
        state.value = DynamicResult.Empty()
    }

}
