/*
 * Runs a pre-creation step bounded by a three-second timeout. Once an account is created, it
 * raises a ready flag, bumps a shared counter and waits for the account inside a traced span.
 */
package com

import kotlinx.coroutines.withTimeout

class AccountCreationWorker(
    val accountStore: ProcessingAccountsRepository,
    val readyFlag: DefaultEventsOptions,
    val mutex: Mutex2,
    val tracer: EventLogger,
) : AccountCreationStep {

    override suspend fun prepare() = withTimeout(3000L) {
        preAccountCreated(accountStore)
    }

    override suspend fun onAccountCreated(accountId: Long, logger: EventLogger) {

        readyFlag.active = true

        mutex.lock()
        try {
            // The read-increment-write runs under the mutex so concurrent calls don't lose counts;
            // a missing or non-Int entry counts as 0.
            val accountsCreated = accountStore.state["accountsCreated"] as? Int ?: 0
            accountStore.state["accountsCreated"] = accountsCreated + 1
        } finally {
            mutex.unlock(null)
        }

        val accountTransaction = tracer.startChild("stream", "await account created")

        accountStore.awaitAccountCreated(
            accountId,
            accountStore.accountsRepository,
            accountStore.accountInfo,
            logger
        )
        accountTransaction.finish()
    }
}
