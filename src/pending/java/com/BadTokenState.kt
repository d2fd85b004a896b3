/*
 * Handles login requests in one authentication state. Credential requests are delegated to
 * BadTokenStateGetToken inside a new coroutine scope, refresh and restore requests publish their
 * result to the store channel and return it, and clear() cancels the tracked job.
 */
package com

import kotlinx.coroutines.coroutineScope

class BadTokenState(
    val store: com.Channel,
    val repository: CountrySelectionStore,
    val dispatcher: RemoteSessionApi
) : AuthState {

    var job: Job2? = null

    override suspend fun handle(request: LoginRequest): com.Result2 {
        return when (request) {
            is LoginRequest.Credentials -> coroutineScope(
                BadTokenStateGetToken(this, request.account, request.session, request.options, null)
            )
            is LoginRequest.Refresh -> {
                // The same value is both sent to the store and returned, so listeners and the
                // caller see one outcome.
                store.send(com.Result2.Refresh)
                com.Result2.Refresh
            }
            is LoginRequest.Restore -> {
                val result = com.Result2.Good(null)
                store.send(result)
                result
            }
            // Any other request is answered without publishing to the store.
            else -> com.Result2.Bad(null)
        }
    }

    override fun clear() = job.cancelIfActive()
}
