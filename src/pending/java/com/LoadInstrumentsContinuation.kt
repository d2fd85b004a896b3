/*
 * Loads folders and instruments in parallel at startup, records the folder outcome in the
 * manager's requestStatuses and reports whether instruments loaded within a minute. The
 * repository's debug flag is switched on for the duration of both loads.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

private suspend fun CoroutineScope.loadInstrumentsContinuation(
    manager: StartupRequestsManager,
    clientId: Long,
    environment: String,
    appId: Long
): Boolean {
    val instrumentsTag = "StartupRequestsManager"
    manager.marketsRepo.debugEnabled = true
    val foldersDeferred = async {
        manager.marketsRepo.loadFolders(clientId, environment)
    }
    // Keeps the cause of the last failed attempt so the timeout log below can report it.
    var instrumentsError: Throwable? = null
    val instrumentsDeferred = async {
        // Retries once a second until success; gives up (null) after a minute
        withTimeoutOrNull(60_000L) {
            while (true) {
                val result = manager.marketsRepo.loadInstrumentsAndFavorites(appId, environment, clientId)
                // A result that is neither Success nor Failure is neither recorded nor ends the
                // loop; it is retried after the delay.
                when (result) {
                    is RequestResult.Failure -> instrumentsError = result.cause
                }
                when (result) {
                    is RequestResult.Success -> break
                }
                delay(1.seconds)
            }
        }
    }
    manager.requestStatuses["folders"] = when (foldersDeferred.await()) {
        is RequestResult.Success -> "success"
        else -> "fail"
    }
    val instrumentsResult = instrumentsDeferred.await()
    if (instrumentsResult == null) {
        Logger.instance.error(instrumentsTag, instrumentsError, SwitchableAction(5, manager))
    }
    manager.marketsRepo.debugEnabled = false
    // withTimeoutOrNull yields null only on timeout, so true means some attempt succeeded within
    // the minute.
    return instrumentsResult != null
}
