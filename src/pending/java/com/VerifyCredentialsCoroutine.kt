/*
 * Cancels any running token job, then launches one that clears the store, syncs the session and
 * saves the result. On failure it restores the token held before and records the cause. The caller
 * suspends until the job ends and always gets Good, holding the cause or null.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerifyCredentialsCoroutine(
    private val tokenState: StateCommandHandler,
    private val credentials: BasicCredentials,
    private val request: Params,
    private val callback: AuthService.AuthMethod
) {
    suspend fun verifyCredentials(scope: CoroutineScope): Result2<Throwable?> {
        AppLogger.log("STATE_MACHINE_LOG", moduleLogger = { "Verify operation launched!" })

        // Keeps at most one sync job in tokenState.disposable at a time.
        tokenState.disposable.cancelIfActive()

        val error = ErrorHolder<Throwable>()

        tokenState.disposable = scope.launch {
            val store = tokenState.store
            // The backup is taken before clearing, so a failed sync leaves the store as it was.
            val backupBeforeSync = store.currentToken
            store.clear()

            val syncResult = tokenState.mapper.syncSession(credentials, request, callback)

            val syncData = when (syncResult) {
                is FetchResult.FetchSuccess -> syncResult.value
                is FetchResult.Failure -> {
                    val cause: Throwable = syncResult.cause
                    store.save(backupBeforeSync)

                    error.value = cause
                    null
                }
            }

            syncData?.run(store::save)
        }

        // Waiting here ensures error.value is set before it is read.
        tokenState.disposable?.join()

        return Result2.Good(error.value)
    }
}
