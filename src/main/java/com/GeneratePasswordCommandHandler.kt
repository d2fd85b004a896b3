/*
 * Handles the generate-password command by asking the accounts repository to create a password for
 * the current user's primary account. It maps the result to an action: either success, or failure
 * carrying a localized error message.
 */
package com

import com.pellaza.pa.markets.R
import com.FetchResult.Failure
import com.FetchResult.FetchSuccess

internal class GeneratePasswordCommandHandler(
    private val accountsRepository: AccountsRepository,
    private val userSession: UserLoader,
    private val resources: ResourceProvider
) : CommandHandler<AccountSettingsCommand.GeneratePassword, AccountSettingsCommand, AccountSettingsAction>(AccountSettingsCommand.GeneratePassword::class, false) {
    override suspend fun handleCommand(command: AccountSettingsCommand.GeneratePassword) = generatePassword()

    /**
     * Takes the user id from the user state value at the moment of the call, and the account id
     * from the repository's primary account.
     */
    private suspend fun generatePassword(): AccountSettingsAction =
        when (val generatePassword = accountsRepository.generatePassword(userSession.userState.value.id, accountsRepository.primaryAccount().id)) {
            is Failure -> AccountSettingsAction.GeneratePasswordFailed(resources.getString(R.string.app_toast_account_settings_error_generating_password))
            is FetchSuccess -> AccountSettingsAction.GeneratePasswordSuccess
        }
}
