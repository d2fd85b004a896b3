/*
 * Collects the flow only while the owner is at least STARTED, passing each value to block.
 */
package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun <T> LifecycleOwner.observeWithLifecycle(
    flow: Flow<T>,
    crossinline block: suspend (T) -> Unit
) {
    // Collection is cancelled on stop and restarted from scratch each time STARTED is reached
    // again.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            block(it)
        }
    }
}
