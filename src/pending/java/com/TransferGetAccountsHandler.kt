package com

import com.pellaza.pa.markets.R
import com.pellaza.uikit.account.FbsAccountCardModel

class TransferGetAccountsHandler(
    private val accountsRepository: AccountsRepository,
    private val bonusLogoState: BonusLogoState,
    private val resources: ResourceProvider,
    private val countryStore: CountrySelectionStore,
    private val transferRepository: InternalTransferRepository
) : CommandHandler<GetAccountsCommand, Unit, ScreenEvent3>(GetAccountsCommand::class, false) {

    override suspend fun execute(command: GetAccountsCommand): ScreenEvent3 {
        return buildCards()
    }

    private suspend fun buildCards(): ScreenEvent3.GotAccountsForSelection {
        // Without a current token, settings are requested for company id 0.
        val companyId = countryStore.currentToken()?.tokenId ?: 0L
        val transfers = transferRepository.getTransferSettings(FetchPolicy.Any, companyId)
            .getOrThrow() as TransferSettings.AccountsRelations
        val loaded = accountsRepository.loadAccounts(primaryPreview = false).getOrThrow()
        // Cards keep the order of transfers.toAccounts, not of the loaded accounts.
        val accounts = transfers.toAccounts.map { transferAccount ->
            if (transferAccount.tariff.isPremium) {
                // Premium targets are built from transfer data alone: fixed partner title, no
                // balance, empty description, credit off.
                FbsAccountCardModel(
                    id = transferAccount.accountId,
                    title = resources.getString(R.string.account_partner),
                    idAuth = transferAccount.login.toString(),
                    icon = transferAccount.tariff.iconRes,
                    isLocked = transferAccount.tariff.isLocked,
                    balanceDescription = "",
                    credit = false,
                )
            } else {
                // This throws if a non-premium target is missing from the loaded accounts, failing
                // the whole command.
                val acc = loaded.first { it.accountId == transferAccount.accountId }
                // The description shows the credit amount, and the credit flag follows
                // bonusLogoState.
                FbsAccountCardModel(
                    id = acc.accountId,
                    title = AccountCardFormatter.accountTitle(account = acc, resources = resources, primaryPreview = false),
                    idAuth = acc.login.toString(),
                    icon = acc.preview.iconRes,
                    isLocked = acc.preview.isLocked,
                    balance = AccountCardFormatter.formatVolume(price = acc.balance, currency = acc.currency, preview = acc.preview),
                    balanceDescription = AccountCardFormatter.formatVolume(price = acc.credit, currency = acc.currency, preview = acc.preview),
                    credit = bonusLogoState.enabled,
                )
            }
        }
        return ScreenEvent3.GotAccountsForSelection(accounts = accounts)
    }
}
