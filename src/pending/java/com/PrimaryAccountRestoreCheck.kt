/*
 * Waits until the accounts storage reports that the requested account has been restored, then
 * returns SUCCESS. The optional analytics event is tagged as completed by the stream and stopped.
 */
package com

import kotlinx.coroutines.flow.first

class PrimaryAccountRestoreCheck(
    private val manager: ProcessingAccountsRepository,
    private val requestedAccountId: Long,
    private val tracker: AnalyticsEvent?,
) {

    suspend operator fun invoke(): ProcessingAccountsRepository.Result {
        val state = mapState(
            manager.accountsStorage.accounts,
            AccountRestoredMapper(manager, requestedAccountId),
        )
        val handler = RestoreResultHandler(tracker)
        // Suspends until a mapped value is true; if the flow ends first, first throws
        // NoSuchElementException.
        state.first { handler(it) }
        return ProcessingAccountsRepository.Result.SUCCESS
    }

    private class RestoreResultHandler(
        private val event: AnalyticsEvent?,
    ) {

        suspend operator fun invoke(restored: Boolean): Boolean {
            event?.putAttribute("completedBy", "stream")
            event?.stop()
            return restored
        }
    }
}
