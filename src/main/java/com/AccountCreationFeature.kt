/*
 * Builds an MT4 account-creation request from remote config, sends it through the create-account
 * service and maps the outcome to Created or Failed. The region picks the Seychelles or the
 * default config, and the real/demo flag picks within it. The user's country can override the
 * config's dubai flag. onSuccess receives the new account id before Created is returned. The two
 * getters read the current region from regionProvider and report region-specific feature flags
 * from the same remote config.
 */
package com

import com.AccountIds.getCurrentRegion
import com.AppShellDispatchers as DispatcherProvider
import com.DomainController as DomainState
import com.UserState as UserInfo
import com.dorledor.data.createAccount.models.CreateAccountRequest

class AccountCreationFeature(
    val remoteConfig: RemoteConfig,
    val environment: Analytics,
    val dispatcher: DispatcherProvider,
    val regionProvider: AccountStore,
    @JvmField val resultHandler: BonusInteractor,
    val scope: DomainState,
    val logger: NavigationState,
    val accountInfo: UserLoader,
    val accountsApi: CreateAccountRepository,
) {
    suspend fun createMt4Account(
        serverId: Long,
        isReal: Boolean,
        currentRegion: AuthToken.Region,
        onSuccess: suspend (Long) -> Unit,
    ): AccountCreationResult {
        // Only SEYCHELLES reads the Sc config, and every other region falls back to the default
        // config.
        val sevConfig = when (currentRegion) {
            AuthToken.Region.SEYCHELLES -> when {
                isReal -> remoteConfig.mt4CreatingConfigSc.real
                else -> remoteConfig.mt4CreatingConfigSc.demo
            }

            else -> when {
                isReal -> remoteConfig.mt4CreatingConfig.real
                else -> remoteConfig.mt4CreatingConfig.demo
            }
        }
        // This unchecked cast requires userState to currently hold a UserInfo, or it throws.
        val countryCode = (accountInfo.userState.value as UserInfo).country
        // For example, if excludedCountries contains the user's country, dubai is sent as false;
        // otherwise the config's own dubai value is used.
        val dubai = if (sevConfig.excludedCountries.contains(countryCode)) false else sevConfig.dubai
        val accountType = AccountPreview.Factory.create(sevConfig.accountType)
        val requestAccount =
            CreateAccountRequest(
                platform = sevConfig.platform,
                accountType = accountType,
                amount = sevConfig.initialDeposit,
                group = sevConfig.serverGroup,
                dubai = dubai,
                leverage = sevConfig.leverage,
            )
        val accountResult = accountsApi.service.createAccount(
            serverId,
            requestAccount,
        )
        return when (accountResult) {
            is FetchResult.Failure ->
                AccountCreationResult
                    .Failed

            is FetchResult.FetchSuccess -> {
                // The suspending callback finishes before Created is returned, and any exception
                // it throws propagates to the caller instead of becoming Failed.
                onSuccess.invoke(accountResult.value.id)
                AccountCreationResult
                    .Created
            }
        }
    }

    /** The account list's names: createAccount = [createMt4Account], isEnabled = the partner feature. */
    suspend fun createAccount(
        userId: Long,
        isReal: Boolean,
        currentRegion: AuthToken.Region,
        onSuccess: suspend (Long) -> Unit,
    ): AccountCreationResult = createMt4Account(userId, isReal, currentRegion, onSuccess)

    fun isEnabled(): Boolean = isSeychellesFeatureEnabled

    /**
     * Outside Seychelles this is always true, so the partner remote flag gates only that region.
     */
    val isSeychellesFeatureEnabled: Boolean
        get() =
            when (getCurrentRegion(regionProvider)) {
                AuthToken.Region.SEYCHELLES -> remoteConfig.isSeychellesPartnerEnabled
                else -> true
            }
    /**
     * The flag comes from the same config family that createMt4Account picks for the region.
     */
    val isMt4CreatingEnabled: Boolean
        get() =
            when (getCurrentRegion(regionProvider)) {
                AuthToken.Region.SEYCHELLES -> remoteConfig.mt4CreatingConfigSc.isFeatureEnabled
                else -> remoteConfig.mt4CreatingConfig.isFeatureEnabled
            }
}
