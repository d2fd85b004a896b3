/*
 * Suspends until the view model's event flow yields a create-account bonus event for this account
 * with a nonzero certificate amount, and returns whatever firstMatching gives for it.
 */
package com

class CheckAccountCreated(private val viewModel: AccountInfo, private val accountId: Long) {
    suspend fun run() =
        ComposeUtils.firstMatching(SemanticsHelper.createFlow(viewModel.events())) { bonus ->
            bonus.certificate.accountId == accountId &&
                    bonus.eventType == BonusOuterClass.EventType.EventCreateAccount &&
                    bonus.certificate.amount != 0L
        }
}
