// LifecycleCoroutineScope.lifecycle is internal to the lifecycle library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block on this scope's lifecycle once it reaches RESUMED, pausing it while the lifecycle is
 * below RESUMED; the call returns only after block completes.
 */
public suspend fun LifecycleCoroutineScope.LifecycleLaunchWhenResumed(block: suspend CoroutineScope.() -> Unit): Unit {
    val lc = lifecycle
    lc.whenStateAtLeast(Lifecycle.State.RESUMED, block)
}
