package com

import com.InstrumentState.Loaded
import com.InstrumentState.Loaded.PositionSide

/**
 * The instrument screen's analytics (first-commit InstrumentEventTracker = R8 Yk1(analytics, chart presenter)): the store's
 * tracker, TrackingReducer's second argument in PrefilledOrderViewModel.
 */
typealias TradeHandler = InstrumentEventTracker

// The tracker's names of the loaded state.
val Loaded.tab: Loaded.ItemEvent get() = selectedTab
val Loaded.instrumentName: String get() = symbol
val Loaded.orderSettings: PositionSide get() = form
val PositionSide.isPendingOrder: Boolean get() = isPending

/** One-click trading is on: the load's panel switches (InstrumentLoaded keeps them in details, beside the timeframe). */
val Loaded.isOneClickEnabled: Boolean get() = ((details as? Pair<*, *>)?.first as? Loaded.BadgeEvent)?.oneClick == true

/** The chart is shown full screen (the screen's own name of it: InstrumentContentKt reads isFullscreen). */
val Loaded.isFullScreen: Boolean get() = isFullscreen

// The chart presenter and the chart page's events as the tracker reads them.
val ChartEvent.StudyEvent.indicators: List<IndicatorType> get() = studies
val ScreenPresenter.timeframe get() = chartModelState
fun ChartConfig.ChartModel.toIntervalCode(): String = TimeframeFormatter.toIntervalCode(this)

/** The context and screen name of a tab in the tracker's events. */
fun Loaded.ItemEvent.toContext(): String = when (this) {
    Loaded.ItemEvent.TRADE -> "positions"
    Loaded.ItemEvent.CHART, Loaded.ItemEvent.INFO -> "instrument"
}

fun Loaded.ItemEvent.toScreenName(): String = when (this) {
    Loaded.ItemEvent.TRADE -> "trade"
    Loaded.ItemEvent.CHART -> "chart instrument"
    Loaded.ItemEvent.INFO -> "info instrument"
}

/** The favourite was saved (SetFavoriteCommandHandler's answer: the instrument's base symbol, added or removed). */
data class FavoriteSaved(val name: String, val flag: Boolean) : OrderAction

// The chart panel's events (ChartPanelAction, which ScreenStateReducer reduces) under the tracker's names.
typealias ChartEventAction = ChartPanelAction.ChartEventReceived
typealias ChangeTypeChartEvent = ChartPanelAction.StyleUpdateEvent
typealias ChangeTimeframeChartEvent = ChartPanelAction.ChartUpdateEvent
/** The chart settings' switches: the entry points, the price alerts on the chart, TP/SL on the chart. */
typealias EntryPointsToggleEvent = ChartPanelAction.BadgeEnabledChangedEvent
typealias ShowAlertsToggleEvent = ChartPanelAction.BadgeVisibilityChangedEvent
typealias SltpToggleEvent = ChartPanelAction.BadgeActiveChangedEvent
val ChangeTypeChartEvent.type: ChartStyle get() = style
val ChangeTimeframeChartEvent.timeframe: ChartConfig.ChartModel get() = item
val EntryPointsToggleEvent.isEnabled: Boolean get() = enabled
val ShowAlertsToggleEvent.isEnabled: Boolean get() = visible
val SltpToggleEvent.isEnabled: Boolean get() = active

// The chart's other taps and dialogs.
data object TypeChartDialogEvent : ScreenAction
data class FullScreenEvent(val isVertical: Boolean) : ScreenAction
data object AiButtonEvent : ScreenAction
data object ChartSettingsDialogEvent : ScreenAction
data object DrawingChartDialogEvent : ScreenAction
data class DrawingAddEvent(val tool: LineTool) : ScreenAction
data class DrawingFavouriteEvent(val tool: LineTool, val isFavourite: Boolean) : ScreenAction
data object DrawingDeleteAllEvent : ScreenAction

/** A tab's page was shown. */
data class ScreenViewedEvent(val screen: CreateOrderMapper.Mapping) : PanelAction

object CreateOrderMapper {
    enum class Mapping { CREATE_POSITION, INFO_INSTRUMENT, CHART_INSTRUMENT }
}

// The order panel's taps and dialogs.
data class DepositButtonEvent(val fromChartAi: Boolean) : PanelAction
data object NotEnoughMoneyDialogEvent : PanelAction
data class CreateOrderButtonEvent(val fromChartAi: Boolean) : PanelAction
data object CreateOrderDialogEvent : PanelAction
data object TradeDepositBonusEvent : PanelAction
data class LongTapVolumeEvent(val fromChartAi: Boolean) : PanelAction
data class LongTapPriceEvent(val fromChartAi: Boolean) : PanelAction
data class OneClickInformerEvent(val isPosition: Boolean) : PanelAction

sealed interface OneClickEvent : PanelAction {
    data object Terms : OneClickEvent
    data class Toggle(val isEnabled: Boolean) : OneClickEvent
    data class Dialog(val isShown: Boolean) : OneClickEvent
    data object PrimaryButton : OneClickEvent
    data object SecondaryButton : OneClickEvent
}

enum class PanelLinesType { TP, SL }

sealed interface OrderPanelEvent : PanelAction {
    /** The info icons of the stop loss / take profit fields. */
    data object StopLoss : OrderPanelEvent
    data object TakeProfit : OrderPanelEvent
    data class TpLongTap(val fromChartAi: Boolean) : OrderPanelEvent
    data class SlLongTap(val fromChartAi: Boolean) : OrderPanelEvent
    data class PanelToggle(val linesType: PanelLinesType) : OrderPanelEvent
    data object ClosePanel : OrderPanelEvent
    data class SettingsIconPanel(val isPosition: Boolean) : OrderPanelEvent
    data class SltpUnitChange(val isPosition: Boolean, val unit: TpSlValueType, val isUnitChanged: Boolean, val isSliderUsed: Boolean) :
        OrderPanelEvent
}

/** The stop loss / take profit lines on the chart. */
sealed interface SltpEvent : PanelAction {
    data object LineTap : SltpEvent
    data class TakeProfitPriceInput(val errorMessage: String?) : SltpEvent
    data class StopLossPriceInput(val errorMessage: String?) : SltpEvent
    data class LevelChanged(val text: String, val isTakeProfit: Boolean, val isRemoved: Boolean) : SltpEvent
    data object Loading : SltpEvent
}

// The info tab's dialogs.
data object EconomicCalendarDialogEvent : ExtensionAction
data class GoToCalendarEvent(val fromInfoScreen: Boolean) : ExtensionAction
data object TradingSessionsDialogEvent : ExtensionAction
