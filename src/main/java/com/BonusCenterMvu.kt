package com

import com.dorledor.feature.bonusCenter.enterPromoCode.EnterPromoCodeDestination
import com.dorledor.feature.bonusCenter.main.mvu.BonusCenterEffect
import com.dorledor.feature.depositBonus.dialogs.info.DepositBonusInfoDestination
import com.dorledor.feature.depositBonus.dialogs.promoCode.DepositBonusPromoCodeDestination
import com.ScreenContent as UiState
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.pellaza.pa.markets.R

/** The bonus center store's commands (BonusInformerCommandHandler names them BonusCenterCommand). */
sealed interface BonusCenterAction {
    /** Listen to the deposit bonus (CatalogQueryHandler: the account's credit, the bonus's expiry and status). */
    data object Start : BonusCenterAction

    /** Listen to the promo code list's changes (RouteHandler). */
    data object ObserveRoutes : BonusCenterAction

    /** Load the promo codes (BonusCommandHandler); [force] skips the cache. */
    data class LoadPromoCodes(val force: Boolean) : BonusCenterAction

    /** Load the bonus informer (BonusInformerCommandHandler). */
    data object LoadInformer : BonusCenterAction
}

/** The bonus center store's events: the screen's taps and the handlers' answers. */
interface BonusCenterResult {
    /** The view model started. */
    data object Init : BonusCenterResult

    /** The screen was shown (tracked as a screen view). */
    data object Shown : BonusCenterResult

    data object Refresh : BonusCenterResult

    /** The promo codes' error placeholder's button. */
    data object Retry : BonusCenterResult

    data object Close : BonusCenterResult

    data object BonusClick : BonusCenterResult

    data class PromoCodeClick(val item: PromoCodeUiItem) : BonusCenterResult

    data object EnterPromoCodeClick : BonusCenterResult

    data class Loaded(val bonus: BonusUiBlock) : BonusCenterResult

    data class PromoCodes(val items: ImmutableList<PromoCodeUiItem>) : BonusCenterResult

    data class PromoCodesFailed(val error: Throwable) : BonusCenterResult

    data class InformerLoaded(val informer: InformerUiModel) : BonusCenterResult
}

/**
 * The bonus center's reducer (ServiceFactory case 14's sD): on start it listens to the bonus and the promo code
 * changes and loads the promo codes; a failed load shows the error (with a retry) unless codes are shown already.
 */
class BonusCenterSettings : Reducer<BonusCenterState, BonusCenterResult, BonusCenterAction, BonusCenterEffect> {
    override fun reduce(state: BonusCenterState, action: BonusCenterResult): ReducerResult<BonusCenterState, BonusCenterAction, BonusCenterEffect> =
        when (action) {
            BonusCenterResult.Init -> ReducerResult(
                state,
                listOf(BonusCenterAction.Start, BonusCenterAction.ObserveRoutes, BonusCenterAction.LoadPromoCodes(false)),
            )
            BonusCenterResult.Refresh -> ReducerResult(state.copy(isRefreshing = true), listOf(BonusCenterAction.LoadPromoCodes(true)))
            BonusCenterResult.Retry -> ReducerResult(state.copy(promoCodes = UiState.Loading), listOf(BonusCenterAction.LoadPromoCodes(true)))
            is BonusCenterResult.Loaded -> ReducerResult(state.copy(bonusUiBlock = action.bonus), emptyList())
            is BonusCenterResult.PromoCodes -> ReducerResult(
                state.copy(promoCodes = UiState.Success(action.items), isRefreshing = false),
                emptyList(),
            )
            is BonusCenterResult.PromoCodesFailed -> ReducerResult(
                state.copy(promoCodes = state.promoCodes as? UiState.Success ?: UiState.Error, isRefreshing = false),
                emptyList(),
            )
            BonusCenterResult.Close -> ReducerResult(state, effect = BonusCenterEffect.Close)
            BonusCenterResult.BonusClick -> ReducerResult(state, effect = BonusCenterEffect.OpenBonusInfo)
            is BonusCenterResult.PromoCodeClick -> ReducerResult(state, effect = BonusCenterEffect.OpenPromoCode(action.item))
            BonusCenterResult.EnterPromoCodeClick -> ReducerResult(state, effect = BonusCenterEffect.EnterPromoCode)
            else -> ReducerResult(state, emptyList())
        }
}

/** Loads the promo codes (ServiceFactory case 14's Wv2), mapped for the screen as RouteHandler maps their changes. */
class BonusCommandHandler(
    private val resources: ResourceProvider,
    private val repository: PromoCodesRepository,
) : CommandHandler<BonusCenterAction.LoadPromoCodes, BonusCenterAction, BonusCenterResult>(BonusCenterAction.LoadPromoCodes::class, true) {
    override suspend fun handleCommand(command: BonusCenterAction.LoadPromoCodes): BonusCenterResult =
        when (val result = repository.loadPromoCodes(command.force)) {
            is RequestResult.Success -> BonusCenterResult.PromoCodes(result.value.map { PromoCodeMapper.map(it, resources) }.toImmutableList())
            is RequestResult.Failure -> BonusCenterResult.PromoCodesFailed(result.error)
        }
}

/** A promo code as the bonus center lists it: its description, code, expiry and bonus. */
object PromoCodeMapper {
    fun map(code: PromoCode, resources: ResourceProvider): PromoCodeUiItem = PromoCodeUiItem(
        info = code.description,
        code = code.promocode,
        expiresIn = resources.getFormattedString(
            R.string.app_funds_bonus_expiration_date,
            DateFormats.monthNameDayTime.format(code.promocodeExpirationDate.toDate()),
        ),
        bonusValue = "+${code.bonusValue.stripTrailingZeros().toPlainString()}",
    )
}

/** The bonus center's screen views (ServiceFactory case 14's QC). */
class BonusCenterTracker(
    private val analytics: Analytics,
    private val bloomreach: BloomreachTracker2,
) : TransitionListener<BonusCenterState, BonusCenterResult> {
    override fun onTransition(event: BonusCenterResult, state: BonusCenterState, previous: BonusCenterState) {
        if (event == BonusCenterResult.Shown) {
            val map = AnalyticsEventMapFactory.create("context", "rewards_hub", "object", "rewardsHubScreen")
            map["action"] = "viewed"
            map["screen_name"] = "rewards hub"
            analytics.logEvent("screen_view", map)
            bloomreach.trackScreen("rewards_hub")
        }
    }
}

/** Carries out the bonus center's effects (ServiceFactory case 14's gD) on the app's navigation. */
class BonusCenterNavigator(private val navigation: NavigationState) {
    suspend fun handleEffect(effect: BonusCenterEffect) {
        when (effect) {
            BonusCenterEffect.Close -> navigation.regular.pop()
            BonusCenterEffect.OpenBonusInfo -> navigation.bottomSheet.navigate(DepositBonusInfoDestination(showContent = true, isTermsMode = false))
            is BonusCenterEffect.OpenPromoCode -> navigation.bottomSheet.navigate(
                DepositBonusPromoCodeDestination(effect.item.code, effect.item.code, effect.item.info, effect.item.expiresIn),
            )
            BonusCenterEffect.EnterPromoCode -> navigation.bottomSheet.navigate(EnterPromoCodeDestination())
        }
    }
}

/** The bonus informer as BonusInformerCommandHandler shows it: the bonus status, its text and kind, and whether it shows. */
class BonusInformer(
    val status: BonusStatus,
    val text: String,
    val type: InformerType,
    val isVisible: Boolean,
)

enum class InformerType { None, Info, Warning }

/** The informer BonusInformerCommandHandler builds: the account's balance, the text and kind, and what shows. */
data class InformerUiModel(
    val accountBalance: String,
    val informerText: String,
    val informerType: InformerType,
    val shouldShowInformer: Boolean,
    val shouldShowButtons: Boolean,
)

/** Whether this value is one of [values] (a null is none of them). */
fun <T> T?.containsIn(vararg values: T): Boolean = this != null && this in values

/** Two P&L states are one for the bonus center when the account's credit and currency are the same. */
class PnlStateEquivalence : (PnlState, PnlState) -> Boolean {
    override fun invoke(old: PnlState, new: PnlState): Boolean =
        old.amount.compareTo(new.amount) == 0 && old.currencyCode == new.currencyCode
}
