/*
 * Builds the opening state of the internal transfer screen. It loads transfer settings for the
 * current account and maps them to one of three events. With no destination accounts, it emits a
 * no-data state holding a zero amount and an error message. Otherwise it matches the source and
 * each destination against the user's account list to build display cards, and emits a content
 * state. A failed request emits an error event.
 */
package com

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.Account as SimpleAccount
import com.pellaza.pa.markets.R

class TransferSettingsCommandHandler(
    val accountsRepository: AccountsRepository,
    val bonus: BonusLogoState,
    val resources: ResourceProvider,
    val accountProvider: AccountStore,
    val api: InternalTransferRepository
) : CommandHandler<TransferSettingsCommand, Any, TransferScreenEvent>(
    TransferSettingsCommand::class,
    false
) {
    override suspend fun handleCommand(command: TransferSettingsCommand) = loadTransferSettings()

    suspend fun loadTransferSettings(): TransferScreenEvent {
        val account = accountProvider.currentAccount()
        // When no account is current, 0L is passed as the account id.
        val accountId = account?.accountId ?: 0L
        return when (val result =
            api.loadTransferSettings(FetchPolicy.Internal, accountId)) {
            is RequestResult.Success -> {
                val settings = result.value
                if (settings.toAccounts.isEmpty()) {
                    // The amount field starts as "0" with the cursor at offset 1, just after that
                    // single character.
                    val amountInput = TextFieldValue("0", TextRange(1, 1))
                    val fromAccountLabel = formatAccountLabel(settings.fromAccount, resources)
                    val message = resources.getString(R.string.app_funds_internal_transfer_error_no_other_accounts)
                    TransferScreenEvent.InitNoData(
                        TransferState.NoData(
                            amountInput, fromAccountLabel, message
                        )
                    )
                } else {
                    // If the account list fails to load or is null, the list is empty, so every
                    // lookup below misses and the matched titles and balances become empty
                    // strings.
                    val accounts = accountsRepository.loadAccounts(false).getOrNull() as List<SimpleAccount>? ?: emptyList()
                    val from = settings.fromAccount
                    val fromMatch = accounts.firstOrNull { it.accountId == from.accountId }
                    if (fromMatch == null) {
                        // A missing match is only logged, and the card is still built.
                        Logger.log(2, "TransferSettingsCommandHandler", null) { "No account found for $from" }
                    }
                    // The source card reuses the DestinationAccount shape. Its title is the
                    // settings balance, its subtitle is the matched account's title, and its third
                    // text is the matched balance formatted with the settings currency and tariff.
                    val entryAccountInfo =
                        TransferState.DestinationAccount(
                            from.accountId,
                            from.tariff.iconRes(),
                            AccountCardFormatter.formatVolume(from.balance, from.currency, from.tariff),
                            fromMatch?.let { AccountCardFormatter.accountTitle(it, resources, true) } ?: "",
                            fromMatch?.let { AccountCardFormatter.formatVolume(it.balance, from.currency, from.tariff) } ?: "",
                            from.currency,
                            from.tariff
                        )
                    val destinations = settings.toAccounts.map { to ->
                        val isPartner = to.tariff.isPartner()
                        val match = accounts.firstOrNull { it.accountId == to.accountId }
                        // Partner destinations are never logged as missing. They show a fixed
                        // partner label, use the login as subtitle and have no balance text.
                        if (match == null && !isPartner) {
                            Logger.log(2, "TransferSettingsCommandHandler", null) { "No account found for $to" }
                        }
                        val title = if (isPartner) {
                            resources.getString(R.string.account_partner)
                        } else {
                            AccountCardFormatter.formatVolume(to.balance, to.currency, to.tariff)
                        }
                        val subtitle = if (isPartner) {
                            to.login.toString()
                        } else {
                            match?.let { AccountCardFormatter.accountTitle(it, resources, true) } ?: ""
                        }
                        val balanceText = if (!isPartner) {
                            match?.let { AccountCardFormatter.formatVolume(it.balance, to.currency, to.tariff) } ?: ""
                        } else {
                            ""
                        }
                        TransferState.DestinationAccount(
                            to.accountId,
                            to.tariff.iconRes(),
                            title,
                            subtitle,
                            balanceText,
                            to.currency,
                            to.tariff
                        )
                    }
                    val amountInput = TextFieldValue("0", TextRange(1, 1))
                    val fromAccountLabel = formatAccountLabel(settings.fromAccount, resources)
                    // This branch has a non-empty toAccounts, so destinations holds at least one
                    // card and first() cannot throw. The first destination is preselected.
                    val accountToEntry = destinations.first()
                    // True only for two or more destinations, so a single destination gives false.
                    val isMultipleAccounts = settings.toAccounts.size > 1
                    // The submit button starts disabled while the amount is still zero.
                    val buttonStatus = ButtonStatus.Disabled
                    val bonusLogoEnabled = bonus.enabled
                    val content =
                        TransferState.Content(
                            amountInput,
                            fromAccountLabel,
                            "",
                            "",
                            bonusLogoEnabled,
                            false,
                            entryAccountInfo,
                            accountToEntry,
                            isMultipleAccounts,
                            buttonStatus,
                            destinations
                        )
                    TransferScreenEvent.InitSuccess(content)
                }
            }
            is RequestResult.Failure -> TransferScreenEvent.InitError
        }
    }

    companion object {
        @JvmStatic
        fun formatAccountLabel(account: TransferSettings.TransferAccount, resources: ResourceProvider): String {
            val currency = account.currency
            // When nameRes() is null, the label is the currency alone. Otherwise it is the
            // currency, a space and the resolved name, so "USD" with a tariff named Standard gives
            // "USD Standard".
            return account.tariff.nameRes()?.let { resources.getString(it.toInt()) }
                ?.let { "$currency $it" }
                ?: currency
        }
    }
}
