/*
 * Suspends until all pointers are up in this scope, using DispatcherKeys.Final.
 */
package com

suspend fun CoroutineScopeCtx.awaitAllPointersUpContinuation(): Unit =
    awaitAllPointersUp(this, DispatcherKeys.Final)
