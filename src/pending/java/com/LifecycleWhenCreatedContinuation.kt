/*
 * Suspends the caller and runs the block while the scope's lifecycle is at least CREATED.
 */
package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

suspend fun LifecycleCoroutineScope.whenCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
}
