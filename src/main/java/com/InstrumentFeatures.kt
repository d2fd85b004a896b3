package com

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import com.InstrumentState.Loaded.PriceQuote
import com.InstrumentState.Loaded.PriceRanges
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/*
 * Handlers of the instrument screen's commands (InstrumentReducer's TradeAction effects) that no first-commit file
 * holds, under the names PrefilledOrderViewModel gives their parameters; each comment names its ServiceFactory
 * createX (first commit, case 60) and its graph inputs.
 */

/**
 * The instrument's high-low ranges (ND1(M0, g2)): TradeAction.Remove(symbol, digits), sent once the instrument is
 * loaded and on RangesRetryClicked, asks the first commit's high-low request and answers RangesLoaded with its
 * 5 minutes, hour and day ranges (in that order into the reducer's day / week / month slots), or RangesFailed when
 * the call fails. The request's time is now, in seconds as the answer's times (a guess: no caller of it is left).
 */
class SymbolRepository(private val quotes: QuotesApi) :
    CommandHandler<TradeAction.Remove, TradeAction, OrderAction>(TradeAction.Remove::class, true) {

    override suspend fun handleCommand(command: TradeAction.Remove): OrderAction {
        val answer = quotes.getHighLow(command.symbol, System.currentTimeMillis() / 1000) ?: return OrderAction.RangesFailed
        return OrderAction.RangesLoaded(PriceRanges.of(range(answer.minute5, command.count), range(answer.minute60, command.count), range(answer.day1, command.count)))
    }

    /** A period as a range bar: its low and high, the marker in the middle until a quote places it (InstrumentReducer), its open. */
    private fun range(bucket: HighLowResponse.Bucket, digits: Int) = PriceQuote(
        FormatterHelper.formatPrice(bucket.low, digits, 2),
        FormatterHelper.formatPrice(bucket.high, digits, 2),
        bucket.low,
        bucket.high,
        50,
        bucket.open,
    )
}

/**
 * The account's free margin while the screen is open (uC1(N1)): TradeAction.Flag(true, accountId) follows the P&L
 * state through the first-commit MarginParamsMapFlow (AccountInfoUpdated per change); Flag(false, ..), sent when the
 * guest mode changes, stops it.
 */
class TimeProvider(private val pnlCalculator: PnlCalculator) :
    BaseCommandHandler<TradeAction.Flag, TradeAction, OrderAction>(TradeAction.Flag::class, true) {

    override suspend fun handle(command: TradeAction.Flag): Flow<OrderAction> =
        if (command.enabled) MarginParamsMapFlow(pnlCalculator.pnlState, command) else emptyFlow()
}

/**
 * MarginRequirementMapper's spans (its R8 TextSpanStyle(color, 14 defaults) is SpanStyle(color), which Java can't build): a
 * part of the margin texts in [color] (a packed Color); [defaultHighlight] marks a required margin over the free margin
 * (ColorUtils.defaultHighlight: Color's class names no such colour; read as its red).
 */
object MarginTexts {
    @JvmField
    val defaultHighlight: Long = Color.Red.value.toLong()

    @JvmStatic
    fun colored(color: Long): SpanStyle = SpanStyle(color = Color(color.toULong()))
}

/** MarginParamsMapFlow's event: the free margin [amount] of account [accountId] (= AccountInfoUpdated). */
typealias PriceValueEvent = OrderAction.AccountInfoUpdated

@Suppress("FunctionName")
fun PriceValueEvent(amount: BigDecimal, accountId: Long): OrderAction.AccountInfoUpdated =
    OrderAction.AccountInfoUpdated(accountId, amount)

/**
 * MarginParamsMapFlow's name of the account's free margin: the summary's free funds (PnlCalculator's toSummary names
 * them `freeFunds = readBalance()`, the platform's balance; OpenPositionsInfo keeps them as `margin`).
 */
val PnlState.freeMargin: BigDecimal
    get() = (positions.firstOrNull { it.openPositions.isNotEmpty() } ?: positions.singleOrNull())
        ?.margin ?: BigDecimal.ZERO

/**
 * The pending price's check (Ag3(D1)): TradeAction.Margin(price text, bid, ask, stops level, digits, tick size,
 * sell, accountId) answers PendingErrorChanged: the text of a price too close to the market (PositionValidator, as
 * the pending order screen's OrderPriceValidator checks it), "" for a valid one.
 */
class TradingLimitsMapper(private val resources: ResourceProvider) :
    CommandHandler<TradeAction.Margin, TradeAction, OrderAction>(TradeAction.Margin::class, true) {

    override suspend fun handleCommand(command: TradeAction.Margin): OrderAction {
        val price = NumberParser.parseOrNull(command.symbol) ?: return OrderAction.Heartbeat
        // The pending order opens against the price its side trades at: the bid for a sell, the ask for a buy.
        val market = (if (command.buy) command.maintenance else command.spread) ?: return OrderAction.Heartbeat
        val outcome = PositionValidator.validate(
            price, market, command.volume, command.timestamp, command.leverage, resources, BigDecimal.ZERO,
            PositionValidator.defaultBound,
        )
        return when (outcome) {
            is CloseAtLossOutcome.CloseAtLossAccepted -> OrderAction.PendingErrorChanged(command.expiry, outcome.value)
            is CloseAtLossOutcome.CloseAtLossAdjusted -> OrderAction.PendingErrorChanged(command.expiry, "")
            else -> OrderAction.Heartbeat
        }
    }
}

/**
 * The order form's stop loss / take profit check (ug3(D1, N1, M0, D())): TradeAction.Deal (OrderHelper.
 * protectionRequest: the entry price, the level, the volume, reduceOnly = a take profit) answers
 * StopLevelErrorChanged with the refusal's text, or "" for a level that passes; as ValidateCloseAtLossCommandHandler
 * checks the pending order's levels (PositionValidator's isBuy parameter is the sell side, as calculatePnl's).
 */
class VolumeLimitsMapper(
    private val resources: ResourceProvider,
    private val pnlCalculator: PnlCalculator,
    private val accounts: AppContainer,
    private val config: ConfigProvider,
) : CommandHandler<TradeAction.Deal, TradeAction, OrderAction>(TradeAction.Deal::class, false) {

    override suspend fun handleCommand(command: TradeAction.Deal): OrderAction {
        // The stop loss check of OrderEditHelper.buildLevelEdit's layout (the take profit's twin, ValidateCloseAtProfitCommandHandler):
        // the level in price, its base in stopLoss, the volume's text in symbol, the lowest level in volume, isSell in buy.
        val base = command.stopLoss ?: return OrderAction.Heartbeat
        val level = command.price ?: return OrderAction.Heartbeat
        val volume = NumberParser.parseOrNull(command.symbol) ?: return OrderAction.Heartbeat
        val outcome = PositionValidator.checkStopLossOrder(
            accounts.primaryAccountFlow.value, command.account, base, level, volume, command.buy, command.volume, resources,
            pnlCalculator, command.takeProfit, command.rule, config.isEnabled(),
        )
        return when (outcome) {
            is CloseAtLossOutcome.CloseAtLossAccepted ->
                TradeStateAction.Pinned(outcome.title, outcome.message, command.timestamp, command.reduceOnly)
            is CloseAtLossOutcome.CloseAtLossAdjusted ->
                TradeStateAction.Amounts2(outcome.value, command.timestamp, outcome.threshold, outcome.current, outcome.limit, command.reduceOnly)
            else -> OrderAction.Heartbeat
        }
    }
}

/** The chart's "show price alerts" switch (PriceAlertUpdatesSuspend and the chart's settings read and write it). */
val PriceAlertRepository.showPriceAlertOnChart get() = showOnChartFlow

/** SettingsQueryHandler's answer to TradeAction.Cancel: the switch's values, each as DisplayOptionChanged. */
object PriceAlertFlags {
    @JvmStatic
    fun of(handler: SettingsQueryHandler): Flow<OrderAction> = flow { PriceAlertUpdatesSuspend.collect(handler, this) }
}

/**
 * The one-click trading settings' handlers of the store (Q12(F1), R12(F1)): their commands are the order panel's
 * (the tracker's OneClickEvent.*), which come from a reducer the build does not hold (PanelAction has no events),
 * so they answer none yet; they listen all the same, as the store sends its commands once every handler listens.
 */
class OneClickSettingsHandler(val settings: SettingsDialogState) : StoreHandler<TradeAction, OrderAction> {
    override fun createFlow(commands: Flow<TradeAction>): Flow<OrderAction> = listening(commands)
}

/**
 * JW(F1): TradeAction.Close, sent when a position's close dialog is shown, records it in the one-click trading
 * settings (SettingsDialogState's closeDialogShown).
 */
class SessionRepository(private val settings: SettingsDialogState) :
    CommandHandler<TradeAction.Close, TradeAction, OrderAction>(TradeAction.Close::class, false) {

    @Suppress("UNCHECKED_CAST")
    override suspend fun handleCommand(command: TradeAction.Close): OrderAction {
        (settings.closeDialogShownDelegate as PreferenceDelegate<Boolean>).setValue(settings, SettingsDialogState.properties[2], true)
        return OrderAction.Heartbeat
    }
}

/**
 * Sm1(P1): TradeAction.Refresh, sent when the account changes, loads that account's price alerts again (the
 * chart's alert lines; the load reads the cache).
 */
class RatesRepository(private val alerts: PriceAlertRepository) :
    CommandHandler<TradeAction.Refresh, TradeAction, OrderAction>(TradeAction.Refresh::class, true) {

    override suspend fun handleCommand(command: TradeAction.Refresh): OrderAction {
        alerts.fetchAlerts(true)
        return OrderAction.Heartbeat
    }
}

/**
 * Vt2(): TradeAction.Delay(accountId) (the first-commit reducer's TradeAction.Reset), sent once a guest mode change has
 * stopped the screen's streams, answers AccountSelected(accountId) (the view model's first event): the screen loads
 * again for the account from its start, its streams under the new mode.
 */
class GuestModeReload : CommandHandler<TradeAction.Delay, TradeAction, OrderAction>(TradeAction.Delay::class, true) {
    override suspend fun handleCommand(command: TradeAction.Delay): OrderAction = OrderAction.AccountSelected(command.timestamp)
}

/** AiAnalyticsNavigator's state views (the R8 StateFlows.map): [flow]'s values through [mapper], read now or followed. */
object StateFlows {
    @JvmStatic
    fun <T, R> map(flow: StateFlow<T>, mapper: (T) -> R): TransformStateFlow<R> = TransformStateFlow(flow.map(mapper)) { mapper(flow.value) }
}

/** The R8 mappers of OnboardingManager's current flow (AiAnalyticsNavigator's case 2: whether an onboarding flow is showing). */
class FlowStateMapper(@Suppress("UNUSED_PARAMETER") id: Int) : (Any?) -> Boolean {
    override fun invoke(flowState: Any?): Boolean = flowState != null
}

/**
 * SettingsStateReducer's answer to ExtensionLoad (its SettingsState.Loaded; the pending SettingsState.java is another
 * class): one-click trading offered by the app (the feature switches' f()), switched on by the user (the one-click
 * settings), and whether its intro dialog is still to show.
 */
data class OneClickPanelState(val isAvailable: Boolean, val isEnabled: Boolean, val showIntro: Boolean) : ExtensionAction

/**
 * iC1(M0): the primary account's later changes while the screen is open, each as GuestModeChanged(account id, MT4)
 * (the state's isGuest is the view model's isMt4); the reducer stops the old account's streams and sends
 * TradeAction.Delay(accountId), whose handler reopens the instrument for the new account.
 */
class AccountChangesHandler(private val accounts: AppContainer) : StoreHandler<TradeAction, OrderAction> {
    override fun createFlow(commands: Flow<TradeAction>): Flow<OrderAction> = merge(
        listening(commands),
        accounts.primaryAccountFlow.distinctUntilChangedBy { it.id }.drop(1)
            .map { OrderAction.GuestModeChanged(it.id, it.details?.platform()?.type == Account.PlatformType.MT4) },
    )
}
