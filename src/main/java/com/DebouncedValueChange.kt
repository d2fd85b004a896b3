/*
 * Waits debounceTime milliseconds, then passes the stored value to block; if the coroutine is
 * cancelled during the delay, block never runs.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DebouncedValueChange<T>(
    val debounceTime: Long,
    val block: (T) -> Unit,
    val value: T,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(debounceTime)
        block(value)
    }

}
