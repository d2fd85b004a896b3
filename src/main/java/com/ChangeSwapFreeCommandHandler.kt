/*
 * Changes the current account's swap-free setting. It sends the choice to the accounts API as 1 or
 * 0 for the account id taken from the account flow. On success it updates the stored account and
 * waits for the flow to show the new setting before returning SwapFreeChanged. A failure returns
 * SwapFreeChangeFailed and leaves the local account unchanged.
 */
package com

import com.Account as TradingAccount
import com.ChangeSwapFreeRequest as SwapFreeRequest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class ChangeSwapFreeCommandHandler(
    val dependencies: AccountsRepository
) : CommandHandler<AccountSettingsCommand.ChangeSwapFree, AccountSettingsCommand, AccountSettingsAction>(
    AccountSettingsCommand.ChangeSwapFree::class,
    false
) {

    override suspend fun handleCommand(command: AccountSettingsCommand.ChangeSwapFree): AccountSettingsAction {
        // The cast expects the flow's current value to be an account; any other value throws.
        val accountId = (dependencies.accountFlow.valueProvider.invoke() as TradingAccount).id
        val swapFreeRequest = SwapFreeRequest(if (command.enabled) 1 else 0)

        val apiResult = dependencies.accountsApi.setSwapFree(
            StateReaders.read(dependencies.session),
            accountId,
            swapFreeRequest
        )
        return when (apiResult) {
            is FetchResult.FetchSuccess -> {
                // The account takes the setting the server took (the account stream's settings update is not in the build).
                dependencies.updateAccount(accountId) { it.copy(swapSettings = TradingAccount.SwapSettings(command.enabled)) }
                // Waits until the account state reports the requested swap-free setting.
                dependencies.accountFlow
                    .filter { it.swapSettings?.isSwapFree() == command.enabled }
                    .first()
                // Reached only after the flow emits a matching value; if none arrives, this call
                // stays suspended.
                AccountSettingsAction.SwapFreeChanged(command.enabled)
            }
            is FetchResult.Failure -> AccountSettingsAction.SwapFreeChangeFailed
        }
    }
}
