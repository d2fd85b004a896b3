/*
 * Answers a GetAccountsCommand with cards for choosing a transfer account. It takes the current
 * token's account id, loads that account's transfer settings and the user's accounts, then maps
 * each target in toAccounts to one card. Each card is built from either the transfer data or the
 * matching loaded account. The cards are returned in a GotAccountsForSelection event.
 */
package com

import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.FbsAccountCardModel

class TransferGetAccountsHandler(
    private val accountsRepository: AccountsRepository,
    private val bonusLogoState: BonusLogoState,
    private val resources: ResourceProvider,
    private val countryStore: AccountStore,
    private val transferRepository: InternalTransferRepository
) : CommandHandler<GetAccountsCommand, Unit, TransferScreenEvent>(GetAccountsCommand::class, false) {

    override suspend fun handleCommand(command: GetAccountsCommand): TransferScreenEvent {
        return buildCards()
    }

    private suspend fun buildCards(): TransferScreenEvent.GotAccountsForSelection {
        // With no current token the id falls back to 0L, and settings are still requested with it.
        val companyId = countryStore.currentToken()?.accountId ?: 0L
        // The cast throws ClassCastException if the settings come back as any case other than
        // AccountsRelations.
        val transfers = transferRepository.loadTransferSettings(FetchPolicy.Any, companyId)
            .getOrThrow() as TransferSettings.AccountsRelations
        val loaded = accountsRepository.loadAccounts(force = false).getOrThrow()
        val accounts = transfers.toAccounts.map { transferAccount ->
            if (transferAccount.tariff.isPremium) {
                // Premium targets use only the transfer data, with a fixed partner title and no
                // credit, so they need not appear among the loaded accounts.
                FbsAccountCardModel(
                    accountId = transferAccount.accountId,
                    title = resources.getString(R.string.account_partner),
                    login = transferAccount.login.toString(),
                    iconRes = transferAccount.tariff.iconRes,
                    isDemo = transferAccount.tariff.isLocked,
                    credit = "",
                    showCredit = false,
                )
            } else {
                // first throws NoSuchElementException when a non-premium target is missing from
                // the loaded accounts, which aborts the whole command.
                val acc = loaded.first { it.accountId == transferAccount.accountId }
                FbsAccountCardModel(
                    accountId = acc.accountId,
                    title = AccountCardFormatter.accountTitle(account = acc, resources = resources, primaryPreview = false),
                    login = acc.login.toString(),
                    iconRes = acc.preview.iconRes,
                    isDemo = acc.preview.isLocked,
                    balance = AccountCardFormatter.formatVolume(price = acc.balance, currency = acc.currency, preview = acc.preview),
                    credit = AccountCardFormatter.formatVolume(price = acc.credit, currency = acc.currency, preview = acc.preview),
                    showCredit = bonusLogoState.enabled,
                )
            }
        }
        return TransferScreenEvent.GotAccountsForSelection(accounts = ArrayList(accounts))
    }
}
