/*
 * Answers a PnL command with a tab-bar message by asking the trading API for the closing-deals
 * profit sum of the selected account between the command's dates. A missing start date defaults to
 * thirty days before now, and a fetch failure becomes PnlLoadFailed.
 */
package com

import com.CurrencySymbols as CurrencyFormat
import com.TabBarEvent as MvuMessage
import java.util.Calendar

class LoadPnlCommandHandler(
    private val accountsRepository: AccountsRepository,
    private val tradingRepository: TradingRepository,
) : CommandHandler<ItemContract.PnlCommand, ItemContract, MvuMessage>(
    ItemContract.PnlCommand::class, false
) {
    override suspend fun map(message: Any): MvuMessage {
        // Unchecked cast: a message of any other type throws ClassCastException.
        return handleCommand(message as ItemContract.PnlCommand)
    }

    override suspend fun handleCommand(command: ItemContract.PnlCommand): MvuMessage {
        val account = accountsRepository.selectedAccount.read()

        val from = command.from ?: run {
            val defaultFrom = Calendar.getInstance()
            // 30 days back from now
            defaultFrom.timeInMillis = System.currentTimeMillis() - 2592000000L
            DateTime(defaultFrom.toDateMillis())
        }

        // The account type argument is derived from whether the account is a demo one.
        val response = tradingRepository.tradingApi.getClosingDealsProfitSum(
            ClosingDealsPnlRequest(
                account.id,
                TradingRepository.accountType(account.isDemo),
                from,
                command.to,
            )
        )

        return when (response) {
            is FetchResult.FetchSuccess -> with(response.value) {
                val currencySign = CurrencyFormat.getCurrencySymbol(account.currency)
                // The second field carries the sign of the profit as -1, 0 or 1; for example, a
                // loss gives -1.
                MvuMessage.Config(
                    formatDecimal(profit, currencySign, 0, 6),
                    profit.signum(),
                    details,
                )
            }
            is FetchResult.Failure -> MvuMessage.PnlLoadFailed
        }
    }
}
