package com

import com.dorledor.accountSettings.accountList.AccountListDestination
import com.dorledor.feature.vipAnalytics.VipAnalyticsArgs
import com.dorledor.funds.main.FundsDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * What happens on the VIP analytics screen (VipAnalyticsDestination). Its reducer (StateMapper) and its
 * tracker (VipAnalyticsRepository) test each event against the marker interfaces below; the screen and the
 * view model name the same events by what the user does.
 */
interface VipAnalyticsEvent {
    /** The screen got its arguments (the view model's Init): the banner is worked out from them. */
    class VipShown(@JvmField val entryPoint: VipAnalyticsArgs) : VipAnalyticsEvent

    /** The banner worked out from the arguments (the middleware's Loaded). */
    class BannerConfigChanged(
        @JvmField val bannerEnabled: VipAnalyticsState.VipBannerConfig.VipBannerItem,
    ) : VipAnalyticsEvent

    /** The screen was shown. */
    object OnStart : PlansLoaded, ViewedEvent

    object OnOpenDepositButtonClicked : RedirectToSignInTapped, DepositTapEvent

    object OnSwitchToRealButtonClicked : RedirectToSignUpTapped

    object OnBackClicked : MaybeLaterTapped

    object OnLikeClicked : PlanSelected, LikeTapEvent

    object OnDislikeClicked : PlanDismissed, DislikeTapEvent

    companion object {
        fun Init(args: VipAnalyticsArgs): VipAnalyticsEvent = VipShown(args)

        fun Loaded(item: VipAnalyticsState.VipBannerConfig.VipBannerItem): VipAnalyticsEvent = BannerConfigChanged(item)
    }
}

/** The reducer's deposit event: opens the deposit. */
interface RedirectToSignInTapped : VipAnalyticsEvent

/** The reducer's switch-to-real event: opens the account list. */
interface RedirectToSignUpTapped : VipAnalyticsEvent

/** The reducer's back event: closes the screen. */
interface MaybeLaterTapped : VipAnalyticsEvent

/** Events that leave the reducer's state as it is (tracked only). */
interface PlanSelected : VipAnalyticsEvent

interface PlanDismissed : VipAnalyticsEvent

interface PlansLoaded : VipAnalyticsEvent

/** The tracker's events. */
interface ViewedEvent : VipAnalyticsEvent

interface DepositTapEvent : VipAnalyticsEvent

interface LikeTapEvent : VipAnalyticsEvent

interface DislikeTapEvent : VipAnalyticsEvent

/** The VIP analytics screen's state: nothing yet, loading, or the banner of the subscription. */
sealed interface VipAnalyticsState {
    object Initial : VipAnalyticsState

    object Loading : VipAnalyticsState

    class VipBannerConfig(@JvmField val parameters: VipBannerItem) : VipAnalyticsState {

        /** The progress section's kind. */
        enum class Type { RENEWED_PROGRESS, DEPOSIT_PROGRESS, SWITCH_TO_REAL, NONE }

        /** The middleware's names of [Type]. */
        object Variant {
            @JvmField val ALREADY_RENEWED = Type.RENEWED_PROGRESS
            @JvmField val DEMO = Type.SWITCH_TO_REAL
            @JvmField val DEPOSIT = Type.DEPOSIT_PROGRESS
            @JvmField val NONE = Type.NONE
        }

        /**
         * The banner: [source] is the report's PDF address, [amountFormatted] the deposit still needed,
         * [expiredTimeFormatted] the days left. An opened subscription shows the report; the onboarding
         * (first visit) shows the simple layout.
         */
        data class VipBannerItem(
            val opened: Boolean,
            val variant: Type,
            val source: String,
            val amountFormatted: String,
            val expiredTimeFormatted: String,
            val isOnboardingShown: Boolean,
        ) {
            val type: Type get() = variant
            val daysLeft: String get() = expiredTimeFormatted
            val depositLeft: String get() = amountFormatted
            val useSimpleLayout: Boolean get() = isOnboardingShown
            val useCollapsingTopBar: Boolean get() = opened
        }
    }
}

/** The reducer's command: work out the banner from the screen's arguments (the middleware's input). */
class ShowVipEffect(@JvmField val args: VipAnalyticsArgs)

typealias VipAnalyticsInput = ShowVipEffect

/** Where the VIP analytics screen sends the user. */
sealed interface VipNavigation {
    object OpenSignIn : VipNavigation

    object OpenSignUp : VipNavigation

    object Dismiss : VipNavigation
}

typealias VipAnalyticsEffect = VipNavigation

/** The VIP analytics screens' texts that are no plain string resource (the VIP files pass it as navigator). */
class VipAnalyticsTexts(private val resources: ResourceProvider) {
    /** The progress section's title. */
    val text: String get() = resources.getString(R.string.app_vip_analytics_progress_section_title)
}

/** Carries out the screen's navigation: deposit (the Funds tab), the account list (switch to real), back. */
class VipAnalyticsDependencies(private val navigationState: NavigationState, @Suppress("unused") val texts: VipAnalyticsTexts) {
    fun handleEffect(effect: VipAnalyticsEffect) {
        when (effect) {
            VipNavigation.OpenSignIn -> navigationState.regular.navigate(FundsDestination())
            VipNavigation.OpenSignUp -> navigationState.regular.navigate(AccountListDestination)
            VipNavigation.Dismiss -> navigationState.regular.pop()
        }
    }
}

internal val VipAnalyticsViewModel.effectHandler: VipAnalyticsDependencies get() = dependencies

/** The tracker's tap properties (the deposit, like and dislike buttons of the VIP analytics screen). */
class DepositAction(@Suppress("unused") private val arity: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = vipTapProperties(it, "deposit")
}

class LikeAction(@Suppress("unused") private val arity: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = vipTapProperties(it, "like")
}

class DislikeAction(@Suppress("unused") private val arity: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = vipTapProperties(it, "dislike")
}

@Suppress("UNCHECKED_CAST")
private fun vipTapProperties(properties: Any?, button: String) {
    properties as MutableMap<String, Any?>
    properties["screen"] = "vip_analytics"
    properties["action"] = "tapped"
    properties["button"] = button
}

/** The account the app works with (the primary one). */
val AccountsRepository.accountProvider: AccountsRepository get() = this

fun AccountsRepository.currentAccount(): Account = primary()

/** The number with [decimals] places, rounded by [roundingMode], without trailing zeros or grouping. */
fun Double.formatTrunc(decimals: Int, roundingMode: RoundingMode): String =
    BigDecimal.valueOf(this).setScale(decimals, roundingMode).stripTrailingZeros().toPlainString()
