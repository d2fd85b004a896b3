/*
 * Answers a VerificationCommand by fetching from the repository's trading service, using account
 * ids built from its time provider. It then maps the fetch outcome to a RejectVerificationAction.
 */
package com

class QueryHandler(val repository: VerificationRepository)
    : CommandHandler<VerificationCommand, Any, RejectVerificationAction>(VerificationCommand::class, false) {
    override suspend fun handleCommand(command: VerificationCommand): RejectVerificationAction {
        return this.fetch()
    }

    suspend fun fetch(): RejectVerificationAction {
        val result = repository.tradingService.fetch(AccountIds.of(repository.timeProvider))
        return when (result) {
            is FetchResult.Failure -> {
                // A failed fetch is not propagated as an error; it yields the Idle action.
                RejectVerificationAction.Idle
            }

            is FetchResult.FetchSuccess -> {
                // The success value is cast without a check, so a value that is not a
                // VerificationPayload throws ClassCastException here.
                val dynamic = result.value as VerificationPayload
                RejectVerificationAction.Rejected(dynamic.details)
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
