package com

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The write lock spans read, transform and store, so updates can't interleave; the transform runs
 * in the caller's context.
 */
internal suspend fun <T> DataStoreCore<T>.transformAndWrite(
    callerContext: CoroutineContext,
    transform: suspend (t: T) -> T
): T = withWriteLock {
    val curData = readData(true)
    val newData = withContext(callerContext) {
        transform(curData.value)
    }

    // The value read before the transform must not have been changed in place
    check(curData.value.hashCode() == curData.valueHashCode) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }

    // Equal data skips the write.
    if (curData.value != newData) {
        storeData(newData, true)
    }
    newData
}
