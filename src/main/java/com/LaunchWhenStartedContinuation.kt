/*
 * Runs a suspending block on a lifecycle only while it is at least STARTED, pausing it below that
 * state.
 */
package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

internal class LaunchWhenStartedContinuation(
    private val lifecycle:Lifecycle,
    private val block:suspend CoroutineScope.() -> Unit
) {
    internal suspend fun CoroutineScope.run() {
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED,block)
    }
}
