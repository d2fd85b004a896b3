/*
 * Turns a VipAnalyticsInput into a Loaded event carrying one banner item. The map method reads the
 * current account's demo flag and picks a banner variant from the args' accountId and tab. It also
 * reads and then clears a stored onboarding flag, so only the first call after the flag is reset
 * sees true. The amount and expiry texts come straight from the same args.
 */
package com

import java.math.RoundingMode
import kotlin.math.abs
import com.Account as AccountInfo

class VipAnalyticsMiddleware(
    val accountsRepository: AccountsRepository,
    navigator: VipAnalyticsTexts,
    keyValueStore: KeyValueStore
) : CommandHandler<VipAnalyticsInput, Any, VipAnalyticsEvent>(VipAnalyticsInput::class, false) {

    /**
     * Stored in keyValueStore; it reads true until map writes false.
     */
    private var showVipAnalyticsOnboarding: Boolean by keyValueStore.booleanPreference(true)

    override suspend fun map(
        input: Any,
    ): VipAnalyticsEvent {
        // Any other input type throws a ClassCastException here.
        val args = (input as VipAnalyticsInput).args

        val isDemoAccount = (accountsRepository.accountProvider.currentAccount() as AccountInfo).isDemo
        val accountId = args.accountId
        val tab = args.tab

        // Both accountId and tab must be non-null, or the variant is NONE; accountId 0 gives
        // ALREADY_RENEWED even for a demo account, because that branch is checked first.
        val vipBannerVariant = if (accountId != null && tab != null) {
            when {
                accountId == 0L -> VipAnalyticsState.VipBannerConfig.Variant.ALREADY_RENEWED
                isDemoAccount -> VipAnalyticsState.VipBannerConfig.Variant.DEMO
                else -> VipAnalyticsState.VipBannerConfig.Variant.DEPOSIT
            }
        } else VipAnalyticsState.VipBannerConfig.Variant.NONE

        val showOnboarding = showVipAnalyticsOnboarding
        showVipAnalyticsOnboarding = false

        val vipBannerItem = args.run {
            VipAnalyticsState.VipBannerConfig.VipBannerItem(
                opened = screen == "opened",
                variant = vipBannerVariant,
                source = source,
                amountFormatted = accountId?.let {
                    // Example: accountId -12345 becomes 123.45, which is formatted with zero
                    // decimals and CEILING rounding, then prefixed with a dollar sign; a null
                    // accountId gives an empty string.
                    val amount = abs(it / 100.0)
                        .formatTrunc(decimals = 0, roundingMode = RoundingMode.CEILING)
                    "\$$amount"
                }.orEmpty(),
                expiredTimeFormatted = "$tab",
                isOnboardingShown = showOnboarding,
            )
        }

        return VipAnalyticsEvent.Loaded(vipBannerItem)
    }
}
