/*
 * Turns account settings commands into a Flow of Result. FetchSettings, CheckConnection and
 * LoadPartnerBadge each emit at most one value, and Observe builds a stateFlow. Every method reads
 * the selected account from settingsDataStore at the moment it is called. A successful fetch
 * stores the fetched password as the account's native auth token. Failures become Result.Error
 * carrying the cause's message, or a generic localized text when that message is empty.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class RefreshDataCommandHandler(
    private val accountRepository: AccountRepository,
    internal val settingsDataStore: AccountSettingsDataStore,
    private val networkMonitor: NetworkConnectionMonitor,
    private val stringProvider: DictionaryStringProvider,
) : FeatureExecution<AccountSettingsMessage.Command, AccountSettingsMessage, Result>(
    commandKey = AccountSettingsMessage.Command::class,
    false,
) {
    override suspend fun handleCommand(command: AccountSettingsMessage.Command): Flow<Result> = when (command) {
        AccountSettingsMessage.Command.FetchSettings -> flowOf(fetchAndStoreSettings())
        // When the connection check succeeds the flow completes without emitting; only a failure
        // produces an Error.
        AccountSettingsMessage.Command.CheckConnection -> ensureOnline()?.let { flowOf(it) } ?: emptyFlow()
        AccountSettingsMessage.Command.LoadPartnerBadge -> flowOf(loadPartnerBadge())
        AccountSettingsMessage.Command.Observe -> stateFlow {
            // Inside the stateFlow block, Empty is emitted only if the selected account is locked
            // when the block runs.
            if (settingsDataStore.selectedAccount.isLocked) emit(Result.Empty)
        }
    }

    internal suspend fun fetchAndStoreSettings(): Result {
        val account = settingsDataStore.selectedAccount
        return when (val result = settingsDataStore.fetchAccount(account.id)) {
            is FetchResult.Success -> {
                settingsDataStore.setNativeAuthToken(
                    accountId = account.id,
                    token = result.value.password,
                )
                Result.Empty
            }
            is FetchResult.Failure -> when {
                // A LogicError with code 30006 is not reported as an error. Instead, the stored
                // token is overwritten with an empty string and Empty is returned, while any other
                // failure becomes an Error.
                result.cause is VerificationError.LogicError &&
                    result.cause.error.code == 30006 -> {
                    settingsDataStore.setNativeAuthToken(
                        accountId = account.id,
                        token = "",
                    )
                    Result.Empty
                }
                else -> Result.Error(
                    error = result.cause.errorMessage().ifEmpty {
                        stringProvider.getString(R.string.app_toast_general_something_went_wrong)
                    }
                )
            }
        }
    }

    internal suspend fun ensureOnline(): Result? {
        val result = networkMonitor.ensureOnline()
        return when (result) {
            is FetchResult.Success -> null
            is FetchResult.Failure -> Result.Error(
                error = result.cause.errorMessage().ifEmpty {
                    stringProvider.getString(R.string.app_toast_general_something_went_wrong)
                }
            )
        }
    }

    internal suspend fun loadPartnerBadge(): Result {
        val defaultText = ""
        val account = settingsDataStore.selectedAccount
        return when {
            // A locked account or an offline monitor returns a hidden badge with empty text, and
            // no badge request is made.
            account.isLocked || !networkMonitor.isOnline -> Result.PartnerBadge(
                isVisible = false,
                text = defaultText,
            )
            else -> {
                val result = accountRepository.fetchPartnerBadge(account.id)
                when (result) {
                    is FetchResult.Success -> {
                        val value = result.value
                        // For example, canAttach true and isAttached false gives a visible badge
                        // with empty text. An attached partner gives an invisible badge with the
                        // partner label. A null value gives a null isVisible and the default empty
                        // text.
                        Result.PartnerBadge(
                            isVisible = value?.let { it.canAttach && !it.isAttached },
                            text = value?.let { partner ->
                                when {
                                    partner.isAttached -> stringProvider.getString(
                                        R.string.app_account_settings_badge_partner
                                    )
                                    else -> ""
                                }
                            } ?: defaultText,
                        )
                    }
                    is FetchResult.Failure -> Result.Error(
                        error = result.cause.errorMessage().ifEmpty {
                            stringProvider.getString(R.string.app_toast_general_something_went_wrong)
                        }
                    )
                }
            }
        }
    }
}
