/*
 * Handles each AccountsRequest by asking the repository to request accounts, then returns
 * UnitResult rather than any account data.
 */
package com

internal class AccountsRequestHandler(
    private val manager: ProcessingAccountsRepository
) : AbstractFlowUseCase<AccountsRequest, Any, Error>(AccountsRequest::class, false) {

    override suspend fun execute(request: AccountsRequest): Any = fetchAccounts()

    suspend fun fetchAccounts(): UnitResult {
        manager.requestAccounts()
        return UnitResult
    }
}
