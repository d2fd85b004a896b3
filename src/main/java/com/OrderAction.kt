package com

import android.graphics.Bitmap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.InstrumentState.Loaded
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal

/**
 * The instrument screen's events (InstrumentReducer's `when` is exhaustive over them): the
 * results of its commands (nested here) and the screen's taps (top level, as the reducer names them).
 */
sealed interface OrderAction {
    data class AccountSelected(val accountId: Long) : OrderAction
    data object LoadFailed : OrderAction
    data class InstrumentLoaded(
        val placement: String,
        val initialTab: Loaded.ItemEvent,
        val isTradingEnabled: Boolean,
        val isHighlighted: Boolean,
        val hasLeverage: Boolean,
        val symbol: String,
        val session: Any?,
        val digits: Int,
        val marketInfo: Any?,
        val hasChart: Boolean,
        val displaySettings: Loaded.DisplaySettings,
        val accountStatus: AccountStatus,
        val isChartAiEnabled: Boolean,
        val isNewsEnabled: Boolean,
        val details: Any?,
        val orderForm: Loaded.PositionSide,
    ) : OrderAction {
        /**
         * The load's answer in its first-commit argument order (ScreenEvent2.DetailsState: tab, symbol, timeframe,
         * digits, chart type, description, favourite, terms, open, close-only, order form, trading status, no trading
         * permission, trading panel, panel switches, advanced mode), placed in the fields above.
         */
        constructor(
            screen: Loaded.ItemEvent, title: InstrumentSymbol, chart: ChartConfig.ChartModel, digits: Int, style: ChartStyle,
            subtitle: String, isFavorite: Boolean, header: Loaded.ChartEvent, isOpen: Boolean, isRestricted: Boolean,
            footer: Loaded.PositionSide, layout: MarketStatus, notSpot: Boolean, tradingPanel: Boolean,
            badge: Loaded.BadgeEvent, advanced: Boolean,
        ) : this(
            placement = subtitle, initialTab = screen, isTradingEnabled = isFavorite, isHighlighted = notSpot,
            hasLeverage = advanced, symbol = title.value, session = layout, digits = digits, marketInfo = header,
            hasChart = tradingPanel, displaySettings = Loaded.DisplaySettings(style),
            accountStatus = if (notSpot) AccountStatus.Restricted else AccountStatus.Active,
            isChartAiEnabled = isOpen, isNewsEnabled = isRestricted, details = badge to chart, orderForm = footer,
        )
    }
    data class InfoLoaded(val info: Any) : OrderAction
    data class InfoFailed(val error: Throwable?) : OrderAction
    data class MessageReceived(val message: String) : OrderAction
    data class AvailabilityChanged(val availability: AccountStatus, val isTradingAllowed: Boolean, val isCloseOnly: Boolean) : OrderAction
    data class DescriptionLoaded(val description: String) : OrderAction
    data class QuoteUpdated(
        val accountId: Long,
        val bid: Loaded.PriceQuoteValue,
        val ask: Loaded.PriceQuoteValue,
        val priceChange: Loaded.PriceChange?,
    ) : OrderAction
    data class RangesLoaded(val ranges: Loaded.PriceRanges) : OrderAction
    data object RangesFailed : OrderAction
    data object ScreenResumed : OrderAction
    data class FavoriteChanged(val message: String) : OrderAction
    data class OrderFailed(val isSell: Boolean, val message: String, val isCompact: Boolean = true, val isSelected: Boolean = true) :
        OrderAction {
        /**
         * The order's failure in its first-commit form (FlagsStateEvent(message, a position (not a pending order), isSell, an
         * error)); no text: an empty one. The tracker reads the two flags under their first-commit names.
         */
        constructor(message: String?, isDone: Boolean, isSell: Boolean, isError: Boolean) : this(isSell, message.orEmpty(), isDone, isError)
    }
    data class OrderPlaced(val isSell: Boolean, val title: String, val message: String) : OrderAction {
        /** The order's success in its first-commit form (TitledDescriptionEvent(isSell, _, positionId, title, message)). */
        @Suppress("UNUSED_PARAMETER")
        constructor(isSell: Boolean, isDone: Boolean, positionId: Long?, title: String, message: String) : this(isSell, title, message)
    }
    data class GuestModeChanged(val accountId: Long, val isGuest: Boolean) : OrderAction
    data class AccountInfoUpdated(val accountId: Long, val accountInfo: Any?) : OrderAction
    data class VolumeRecalculationRequested(val accountId: Long) : OrderAction
    data class MarginCalculated(val buyMargin: BigDecimal, val sellMargin: BigDecimal, val accountId: Long) : OrderAction
    /**
     * MarginRequirementMapper's answers to the volume and margins (first-commit ScreenEvent2.TimedMessageEvent /
     * PairWithTimeEvent): a volume out of its limits, or the required and free margin and each side's margin.
     */
    data class VolumeErrorChanged(val message: String, val accountId: Long) : OrderAction
    data class MarginTextsChanged(val requiredAndFree: AnnotatedString, val sideMargins: AnnotatedString, val accountId: Long) : OrderAction
    data class StopLevelErrorChanged(val accountId: Long, val errorText: String) : OrderAction
    data class StopLevelsLoaded(val accountId: Long, val minDistance: BigDecimal?, val maxDistance: BigDecimal?) : OrderAction
    data object Heartbeat : OrderAction
    data class PendingErrorChanged(val accountId: Long, val errorText: String) : OrderAction
    data class PendingPriceLimitsLoaded(val accountId: Long, val limits: Any?) : OrderAction
    data class ConfirmationRequested(val onConfirm: () -> Unit) : OrderAction
    data class PositionsUpdated(val positions: Loaded.Positions) : OrderAction
    data class DisplayOptionChanged(val option: Any?) : OrderAction
    data class SignalReceived(val signal: Any?, val isSignalActive: Boolean, val isSignalVisible: Boolean) : OrderAction
    /** The instrument's price alerts for the chart panel (ScreenStateReducer's; kept as they come until it is in). */
    data class JobSelection(val job: Loaded.JobEvent) : ScreenAction

    /** The order's answers under their first-commit names (OrderAction.FlagsStateEvent / TitledDescriptionEvent). */
    companion object {
        fun FlagsStateEvent(message: String?, isDone: Boolean, isSell: Boolean, isError: Boolean) = OrderFailed(message, isDone, isSell, isError)

        fun TitledDescriptionEvent(isSell: Boolean, isDone: Boolean, orderId: Long?, title: String, message: String) =
            OrderPlaced(isSell, isDone, orderId, title, message)
    }
}

// The screen's taps.
data object InfoClicked : OrderAction
data object FavoriteClicked : OrderAction
data object BuyClicked : OrderAction
data object SellClicked : OrderAction
data object InstrumentBackClicked : OrderAction
data object RetryClicked : OrderAction
data object SheetDismissed : OrderAction
data object RangesRetryClicked : OrderAction
data class DirectionSelected(val direction: Loaded.OrderSide) : OrderAction
data object ConfirmOrderClicked : OrderAction
data class PositionDialogConfirmed(val isPosition: Boolean) : OrderAction
data object PositionDialogShown : OrderAction
data object PositionDialogCancelled : OrderAction
data object InstrumentScreenShown : OrderAction
data class VolumeStepClicked(val isIncrease: Boolean) : OrderAction
data class VolumeChanged(val value: TextFieldValue) : OrderAction
data class VolumeInput(val value: TextFieldValue) : OrderAction
data object InfoSheetClicked : OrderAction
data class PendingToggled(val isEnabled: Boolean) : OrderAction
data class PendingPriceStepClicked(val isIncrease: Boolean) : OrderAction
data class PendingPriceInput(val value: TextFieldValue) : OrderAction
data class PendingPriceChanged(val value: TextFieldValue) : OrderAction
data class ExpirationDateSelected(val dateMillis: Long?) : OrderAction
data class ExpirationTimeSelected(val hour: Int, val minute: Int) : OrderAction
data class TabSelected(val tab: Loaded.ItemEvent) : OrderAction
data object InfoRetryClicked : OrderAction
data object InsufficientFundsDismissed : OrderAction
data class OrderSettingsClicked(val showDetails: Boolean) : OrderAction
data class ShareClicked(val text: String, val bitmap: Bitmap, val onShared: () -> Unit) : OrderAction
data object ChartInteraction : OrderAction
data object TooltipOpened : OrderAction
data object TooltipClosed : OrderAction
data object KeyboardOpened : OrderAction
data object KeyboardClosed : OrderAction
data object FieldFocused : OrderAction
data object ScreenStopped : OrderAction

/**
 * The chart panel's events: ChartPanelAction (InstrumentChart.kt: the first-commit ScreenStateReducer reduces them
 * over the chart fields of InstrumentState.Loaded) and the load's alerts (JobSelection). Not sealed: Java events (SharedInstanceOne) implement it.
 */
interface ScreenAction : OrderAction

/** The screen's extension panel events (no first-commit file holds them): none is sent yet. */
sealed interface ExtensionAction : OrderAction

/** The screen's bottom panel events (first-commit EmptyProvider, the tracker's in InstrumentTracking.kt; not sealed: Java events implement it). */
interface PanelAction : OrderAction

/** The stop-loss / take-profit editor's taps (InstrumentReducer calls them TradeStateUpdate). */
sealed interface TradeOrderAction : TradeStateAction {
    enum class ToggleType { HandleTakeProfit, HandleStopLoss }

    data class SwapFreeToggle(val type: ToggleType) : TradeOrderAction
    data class OrderUpdate(val entry: TradingViewOrder) : TradeOrderAction
    data class ChangeLimit(val symbol: String, val orderId: Long, val isPosition: Boolean) : TradeOrderAction
    data class PriceAdjust(val unit: TpSlValueType, val value: TextFieldValue, val isTakeProfit: Boolean) : TradeOrderAction
    data object Refresh : TradeOrderAction
    data object Reset : TradeOrderAction
    data class StopLossChange(val isChecked: Boolean) : TradeOrderAction
    data class TakeProfitChange(val isChecked: Boolean) : TradeOrderAction
    data class StepIncrease(val isIncrease: Boolean) : TradeOrderAction
    data class StepDecrease(val isIncrease: Boolean) : TradeOrderAction
    data class ApplyStop(val value: TextFieldValue) : TradeOrderAction
    data class ApplyTake(val value: TextFieldValue) : TradeOrderAction
    data object Loading1 : TradeOrderAction
    data object Loading2 : TradeOrderAction
}

typealias TradeStateUpdate = TradeOrderAction

/** The instrument screen's effects (TradeStateReducer's ScreenCommand). */
sealed interface InstrumentEffect {
    data class ChartOpened(val hasPositions: Boolean) : InstrumentEffect
    data object HideSheet : InstrumentEffect
    data object MinimizeScreen : InstrumentEffect
    data object NavigateBack : InstrumentEffect
    data class OpenOrderSettings(val isExpanded: Boolean, val showDetails: Boolean, val screenName: String) : InstrumentEffect
    data class OpenPositions(val tab: Int) : InstrumentEffect
    data class OpenSpecification(val symbol: String, val specification: Any?) : InstrumentEffect
    data object RefreshChart : InstrumentEffect
    data class RequestConfirmation(val onConfirm: () -> Unit) : InstrumentEffect
    data class ShowAuthRequired(val screenName: String, val isFavorite: Boolean) : InstrumentEffect
    data object ShowInfoSheet : InstrumentEffect
    data class ShowMessage(val message: String) : InstrumentEffect
    data class ShowOrderResult(val title: String, val message: String) : InstrumentEffect
    data class ShowToast(val message: String) : InstrumentEffect
    data class OpenLimitEditor(val symbol: String, val orderId: Long, val isPosition: Boolean) : InstrumentEffect
    data object RefreshScreen : InstrumentEffect
    data object ResetScreen : InstrumentEffect

    // The effect handler's other steps (first-commit InstrumentEffectHandler; their senders, the panels' reducers, are not in,
    // but for OpenTradeDetails: PanelReducer's TradeRowClicked).
    data object ShowStopLossInfo : InstrumentEffect
    data object ShowTakeProfitInfo : InstrumentEffect
    data object ShowPriceInfo : InstrumentEffect
    data object ShowTimezoneLocked : InstrumentEffect
    data class ShowInstrumentUnavailable(val instrumentName: String) : InstrumentEffect
    data object Reload : InstrumentEffect
    data object OpenAccounts : InstrumentEffect
    data class OpenInstrument(val symbol: String) : InstrumentEffect
    data object OpenSettings : InstrumentEffect
    data class OpenOrders(val symbol: String) : InstrumentEffect
    data object OpenSupport : InstrumentEffect
    data object OpenMarkets : InstrumentEffect
    data class OpenDeposit(val isDemo: Boolean, val navigationParams: String, val closeBottomSheet: Boolean) : InstrumentEffect
    data class OpenTrade(val symbol: String, val tradingMode: InstrumentTradingMode) : InstrumentEffect
    data class OpenOrderDetails(val orderId: Long, val symbol: String) : InstrumentEffect
    data class OpenTradeDetails(val isPending: Boolean, val id: Long, val ticker: String) : InstrumentEffect

    // The info page's (InfoPageReducer): the economic calendar, an economic event's info.
    data object OpenEconomicCalendar : InstrumentEffect

    /** The chart page's AI button (the chart reducer's AiButtonEvent): the AI chart analysis. */
    data object OpenAiAnalytics : InstrumentEffect
    data class OpenEconomicEvent(val eventId: Long, val groupId: Long) : InstrumentEffect
}

/** InstrumentReducer's ScreenEvent2 commands: the chart panel's first-commit commands (ImageEffectEvent), which ChartFlowUseCase takes. */
object InstrumentScreenEvent {
    /** The sheet shown with the loaded chart (its hint) was dismissed: ChartFlowUseCase records the hint shown. */
    val DismissedEvent: ImageEffectEvent.DismissedEvent get() = ImageEffectEvent.DismissedEvent.instance

    /** A position of the open dialog changed its levels on the server: the chart's edited order becomes it (ConfigUpdated). */
    @Suppress("FunctionName")
    fun PositionChanged(position: Loaded.PositionItem, hasChanges: Boolean, ready: Boolean) =
        ImageEffectEvent.ConfigUpdated(position.order, hasChanges, ready)

    /** The chart's picture to share: the first-commit chart command ImageCaptured (ChartFlowUseCase keeps it for the AI analysis). */
    @Suppress("FunctionName")
    fun ShareScreenshot(text: String, bitmap: Bitmap, onShared: () -> Unit) = ImageEffectEvent.ImageCaptured(text, bitmap, onShared)
}

/** Loads the screen's extension panel. */
data object ExtensionLoad : TradeAction

/** The extension panel's reducer: it has no events yet (see ExtensionAction). */
object ExtensionReducer {
    fun reduceState(state: InstrumentState, action: ExtensionAction): ReducerResult<InstrumentState, TradeAction, InstrumentEffect> =
        ReducerResult(state)
}

/** The bottom panel's reducer: a position row's tap and the price alert bell's. */
object PanelReducer {
    fun reduceState(state: InstrumentState, action: PanelAction): ReducerResult<InstrumentState, TradeAction, InstrumentEffect> = when (action) {
        // The effect handler opens the position's sheet, or the pending order's.
        is TradeRowClicked -> ReducerResult(state, null, InstrumentEffect.OpenTradeDetails(action.item.isPending, action.item.id, state.symbol), null, null, 26)
        // The effect handler opens the instrument's alerts (a new alert when it has none); nothing before they have loaded.
        is PriceAlertClicked -> ReducerResult(state, null, InstrumentEffect.OpenTrade(state.symbol, priceAlertsMode(state)), null, null, 26)
        else -> ReducerResult(state)
    }
}

/** A row of the instrument's open positions and orders was tapped. */
data class TradeRowClicked(val item: Loaded.PositionItem) : PanelAction

/** The top bar's price alert bell was tapped. */
data object PriceAlertClicked : PanelAction

/** The loaded alerts of the instrument (the load's alerts job), Unavailable until they have come. */
private fun priceAlertsMode(state: InstrumentState): InstrumentTradingMode =
    ((state as? Loaded)?.job as? Loaded.JobEvent.Loaded)?.let { InstrumentTradingMode.Available(it.alertIds) }
        ?: InstrumentTradingMode.Unavailable

/** A tap's action that sends the screen its event (R8 kind lambda; kind 2: the price alert bell's, PriceAlertLottieContent's). */
class SendEventAction(private val eventHandler: EventHandler2<OrderAction>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) eventHandler.handle(PriceAlertClicked)
    }
}

/** InstrumentReducer's call of the stop-loss / take-profit editor's reducer. */
fun TradeStateReducer.reduceState(state: InstrumentState, action: TradeStateAction): ReducerResult<InstrumentState, TradeAction, InstrumentEffect> =
    reduce(state, action)
