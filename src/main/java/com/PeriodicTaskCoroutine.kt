/*
 * Runs a task on the IO dispatcher again and again while the owner is resumed, and waits the given
 * period after each run finishes.
 */
package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PeriodicTaskCoroutine(
    private val owner: LifecycleOwner,
    private val periodSeconds: Float,
    private val task: () -> Unit
) {
    suspend fun run() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (true) {
                withContext(Dispatchers.IO) { task() }
                // The period starts after the task returns, so 1.5 seconds becomes 1500 ms added
                // to each run's own time.
                delay((periodSeconds * 1000).toLong())
            }
        }
    }
}
