/*
 * Handles CheckVerification commands by asking the repository to fetch verification status, then
 * returns NoEffects.INSTANCE whatever the fetch produced.
 */
package com

public class SuspendRequestHandler(
    val repository: CardVerificationChecker
) : AbstractFlowUseCase<AlertEffect.CheckVerification, AlertEffect, MoreEvent>(
    AlertEffect.CheckVerification::class,
    false
) {

    override suspend fun handleCommand2(command: AlertEffect.CheckVerification): Any? {
        return fetchSuspend()
    }

    suspend fun fetchSuspend(): Any? {
        repository.fetchVerificationStatus()
        return NoEffects.INSTANCE
    }
}
