/*
 * Runs the startup data requests inside a child coroutineScope. Before the requests start, it
 * records whether the token was refreshed and opens a Sentry transaction, which it stores on the
 * manager. A parallel request then runs alongside the main requests, and the two outcomes are
 * merged into a single result.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class StartRequestsCoroutine(
    private val manager: StartupRequestsManager,
    private val force: Boolean,
) : suspend (CoroutineScope) -> StartupRequestsManager.RequestsResult {

    override suspend fun invoke(scope: CoroutineScope): StartupRequestsManager.RequestsResult =
        coroutineScope(StartRequestsInner(manager, force))
}

class StartRequestsInner(
    private val manager: StartupRequestsManager,
    private val force: Boolean,
) : suspend (CoroutineScope) -> StartupRequestsManager.RequestsResult {

    override suspend fun invoke(scope: CoroutineScope): StartupRequestsManager.RequestsResult {
        manager.startupParams.put("tokenRefreshed", manager.authStorage.wasTokenRefreshed())
        val settings = TracingSettings().apply { mode = TracingSwitch.ON }
        val transaction = io.sentry.Sentry.startTransaction("dataInit", "dataInit", settings)
        manager.transaction = transaction
        // Started before performRequests so that both run at the same time in the same scope.
        val parallelRequest = scope.async(block = StartupParallelRequest(manager))
        val result = manager.performRequests(scope, force, transaction)
        // A Done result returns without awaiting the parallel request, though coroutineScope still
        // waits for that child to finish.
        if (result is StartupRequestsManager.Done) return result
        // The result only counts when the parallel request succeeded as well
        val finalResult = if (parallelRequest.await() is FetchResult.FetchSuccess) result else null
        // A failed parallel request yields Done built from force and true.
        return finalResult ?: StartupRequestsManager.Done(force, true)
    }
}
