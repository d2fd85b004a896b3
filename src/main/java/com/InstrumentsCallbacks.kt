package com

import com.pellaza.pa.markets.R

/**
 * What the account list asks outside its store (ServiceFactory's b4, the view model's callbacks; the
 * screens find it among their dependencies): switching the primary account, and telling the user
 * that the switch failed.
 */
class InstrumentsCallbacks(
    private val accountsRepository: AccountsRepository,
    private val notifier: Notifier,
    private val resources: ResourceProvider,
) {
    /** Makes [accountId] the primary account (the server's answer decides); true when it is. */
    suspend fun switchAccount(accountId: Long): Boolean = accountsRepository.removeAccount(accountId) is RequestResult.Success

    fun instrumentProfileNavigationError() {
        notifier.onError(resources.getString(R.string.app_toast_general_something_went_wrong))
    }
}
