/*
 * Answers token requests. Login runs VerifyCredentialsCoroutine in a child scope. Logout clears
 * the account store and sends Bad(null) to the channel. Refresh sends Refresh. Any other request
 * returns Good(null) without side effects.
 */
package com

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

internal class StateCommandHandler(
    private val source: Channel<TokenResult>,
    private val store: AccountStore,
    private val mapper: TokenFetcher
) : AuthCommandHandler {

    private var disposable: Job? = null

    override suspend fun handle(command: TokenRequest): TokenResult = when (command) {
        is TokenRequest.Login -> coroutineScope {
            VerifyCredentialsCoroutine(
                this@StateCommandHandler,
                command.credentials, command.params, command.method
            ).run()
        }
        is TokenRequest.Logout -> resetState()
        is TokenRequest.Refresh -> TokenResult.Refresh.apply { source.send(TokenResult.Refresh) }
        else -> TokenResult.Good(null)
    }

    private suspend fun resetState(): TokenResult {
        // The store is cleared before the Bad result is sent and returned.
        store.clear()
        val result = TokenResult.Bad(null)
        source.send(result)
        return result
    }

    override fun clear() {
        disposable.cancelIfActive()
    }
}
