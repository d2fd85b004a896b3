/*
 * Suspends until the session stream emits a create-account event for this account with a nonzero
 * creation time, then tags and completes the startup event and returns that session.
 */
package com

import kotlinx.coroutines.flow.first

class AccountCreatedChecker(
    private val sessionProvider: SessionSource,
    private val accountId: Long,
    private val eventLogger: StartupTrackingEventLogger,
) {

    suspend fun checkAccountCreated(): SessionInfo {
        // If the flow ends without a match, first throws and the logging below is skipped.
        val session = SemanticsHelper.createFlow(sessionProvider.sessions()).first {
            it.account.accountId == accountId && it.eventType == StartupEventType.EventCreateAccount && it.account.createdAt != 0L
        }
        eventLogger.addTag("completedBy", "stream")
        eventLogger.complete()
        return session
    }
}
