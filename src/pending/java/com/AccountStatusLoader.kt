/*
 * Suspends until the repository's account status flow yields a status with a non-zero amount, then
 * returns that status. A private Flow wraps the source and passes each value through a filtering
 * collector, so first() only sees values that pass the check.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class AccountStatusLoader(
    private val contract: AccountContract
) {
    /**
     * first() cancels the source after one value and throws NoSuchElementException if the source
     * completes without one.
     */
    suspend operator fun invoke() =
        AccountStatusFlow(
            contract.accountRepository
                .accountStatus
        ).first()

    // Passes on only the account states whose amount is not zero
    private class AccountStatusFlow(
        private val source: Flow<AccountStatus>
    ) : Flow<AccountStatus> {
        override suspend fun collect(
            collector: FlowCollector<AccountStatus>
        ) = source.collect(
            AccountStatusFilterCollector(collector)
        )

        class AccountStatusFilterCollector(
            private val collector: FlowCollector<AccountStatus>
        ) : FlowCollector<AccountStatus> {
            override suspend fun emit(
                value: AccountStatus
            ) {
                // For amounts 0, 0, 250 in turn, the first two are dropped and the 250 status is
                // what first() returns.
                if (value.amount != 0L) {
                    collector.emit(
                        value = value
                    )
                }
            }
        }
    }
}
