package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

/**
 * The signed-in user's account state as the view models read it (the graph's one instance over
 * the accounts repository): the primary account now, and each later change of it.
 */
class AppContainer(@JvmField val accountsRepository: AccountsRepository) {

    /** The primary account; `current()` is its value now. */
    @JvmField
    val instruments = PrimaryAccount(accountsRepository)

    /** The primary account each time it changes from now on (the current one is not repeated). */
    @JvmField
    val alertSource: Flow<Account> = accountsRepository.primaryAccountFlow.drop(1)

    /** The Markets tab's last selection (folder, chart, instrument), kept while the app runs. */
    @Volatile
    @JvmField
    var marketsUiState = MarketsUiState()

    /** The primary account as a state (the Funds tab's view model and load handler read it). */
    @JvmField
    val primaryAccountFlow: StateFlow<Account> = accountsRepository.primaryAccountFlow

    /** The primary account's holder, under the name the web views read it by. */
    val accounts: PrimaryAccount get() = accountState

    /** ApplyPromoCodeCommandHandler's name of [instruments] (`accountState.provider()` = the primary account now). */
    val accountState: PrimaryAccount
        get() = instruments

    /** The create-alert sheet's name of [instruments] (`accountHolder.currentAccount()`). */
    val accountHolder: PrimaryAccount
        get() = instruments

    /** The Markets favourites loader's name of [instruments] (`accountRepository.accountProvider()`). */
    val accountRepository: PrimaryAccount
        get() = instruments

    class PrimaryAccount(private val accountsRepository: AccountsRepository) {
        fun current(): Account = accountsRepository.primaryAccountFlow.value

        fun provider(): Account = current()

        fun accountProvider(): Account = current()

        fun currentAccount(): Account = current()

        fun read(): Account = current()

        fun getValue(): Account = current()
    }
}
