/*
 * Answers a GetTermsLinkCommand for the current account. It fetches that account's deposit bonus
 * and returns OpenLink with the terms link. When no link comes back, it logs and returns ShowError
 * with a generic error message.
 */
package com

import com.pellaza.pa.markets.R

class GetTermsLinkCommandHandler(
    val repository: DepositBonusRepository,
    val dispatcher: AccountsRepository,
    val resources: ResourceProvider
) : CommandHandler<GetTermsLinkCommand, Any, TermsLinkEvent>(
    GetTermsLinkCommand::class,
    false
) {
    override suspend fun handle(
        command: GetTermsLinkCommand
    ): TermsLinkEvent = fetchTermsLink()

    suspend fun fetchTermsLink(): TermsLinkEvent {
        val account = dispatcher.currentAccount.provider.invoke()
        // getOrNull and the safe call on termsLink send both a missing bonus and a missing link to
        // the null branch.
        val info = repository.getDepositBonus(account.id, account.isDemo, false).getOrNull()
        return when (val link = info?.termsLink) {
            null -> {
                // The log is written before the error event is built, so every failed lookup is
                // recorded.
                Logger.log(
                    2,
                    "GetTermsLinkCommandHandler",
                    null,
                    LogMessageProvider(5),
                )
                TermsLinkEvent.ShowError(
                    resources.getString(R.string.app_toast_general_something_went_wrong)
                )
            }

            else -> TermsLinkEvent.OpenLink(link)
        }
    }
}
