/*
 * Replaces the state's token job with one launched in scope that clears tokenStorage, fetches a
 * token and saves it, then suspends until it finishes. No token yields GetTokenEvent.Error with
 * the recorded failure; a token is announced on tokenEvents as Success.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun getToken(
    state: BadTokenState,
    credentials: BasicCredentials,
    accountStore: AccountStore,
    options: TokenRequest.Options,
    scope: CoroutineScope
): GetTokenEvent {
    Logger.debug("STATE_MACHINE_LOG", message = StateMachineLogMessage(1))

    cancelIfActive(state.tokenJob)
    // Failure of the fetch below, reported when no token comes back
    var getTokenFromServerLatestError: Throwable? = null
    state.tokenJob = scope.async {
        val tokenStorage = state.tokenStorage
        // Clearing before the fetch means a failed fetch leaves storage empty instead of holding
        // the previous token.
        tokenStorage.clear()
        val token = when (val result = state.tokenFetcher.fetchToken(credentials, accountStore, options)) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> {
                getTokenFromServerLatestError = result.error
                null
            }
        } as AuthToken?
        if (token != null) {
            tokenStorage.save(token)
            token
        } else {
            null
        }
    }
    val token = state.tokenJob?.await()
    if (token == null) {
        // The error is null when a Success carried a null value.
        return GetTokenEvent.Error(getTokenFromServerLatestError)
    }
    val success = GetTokenEvent.Success(null)
    state.tokenEvents.emit(success)
    return success
}
