/*
 * Runs a ChannelReadyWaiter, built from the repository's session provider and null, as a
 * coroutineScope block, suspending until that block and its children finish.
 */
package com

import kotlinx.coroutines.coroutineScope

class PreAccountCreatedCoroutine(private val repository: ProcessingAccountsRepository) {
    suspend operator fun invoke() {
        val sessionProvider = repository.sessionProvider
        coroutineScope(ChannelReadyWaiter(sessionProvider, null))
    }
}
