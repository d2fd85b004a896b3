package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/*
 * The instrument screen's chart panel: the joins of the first-commit ChartFlowUseCase (the handler of the
 * chart's commands, ImageEffectEvent) and ScreenStateReducer (the panel's reducer) to the build's names.
 */

/**
 * The first commit's AbstractFlowUseCase for a Kotlin handler whose answer to one command is a value
 * ([ActionResult] / [UnitResult], a Flow, or one event), made by the suspending [handleCommand2].
 */
abstract class SuspendFlowUseCase<FilteredCommand : Any, ParentCommand, Event>(
    commandClass: KClass<FilteredCommand>,
    singleFlow: Boolean,
) : AbstractFlowUseCase<FilteredCommand, ParentCommand, Event>(commandClass, singleFlow) {

    abstract suspend fun handleCommand2(command: FilteredCommand): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun handleCommand2(continuation: Continuation<*>, command: Any): Any? =
        suspend { handleCommand2(command as FilteredCommand) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** A handler's answer that is one event for the store. */
class ActionResult<T>(val value: T) : Flow<T> by flowOf(value)

/** A handler's answer when only state or preferences changed: no event. */
object UnitResult : Flow<Any?> by emptyFlow()

/** The order lines the chart's TP/SL editing works on (graph z2): the order being edited, by id, and whether it changed. */
class TakeProfitStopLossState {
    @JvmField val editedOrder = MutableStateFlow<TradingViewOrder?>(null)
    @JvmField val hasChanges = MutableStateFlow(false)
    @JvmField val ordersById: MutableMap<Long, TradingViewOrder> = java.util.concurrent.ConcurrentHashMap()

    /** The edited order as the panel's results carry it. */
    val currentOrder: StateFlow<TradingViewOrder?> get() = editedOrder
}

/** The order line's id (ChartFlowUseCase's name). */
val TradingViewOrder.orderId: Long get() = id

/** The chart panel's events (ScreenStateReducer's ScreenEvent): the chart page's taps and the chart bridge's events. */
sealed interface ChartPanelAction : ScreenAction {
    /** A timeframe picked. */
    data class ChartUpdateEvent(val item: ChartConfig.ChartModel) : ChartPanelAction
    /** A chart style picked. */
    data class StyleUpdateEvent(val style: ChartStyle) : ChartPanelAction
    data object ToggleFlagEvent : ChartPanelAction
    /** The chart settings' onboarding was seen. */
    data object ClearEvent : ChartPanelAction
    /** What the chart bridge (JsTradingViewBridge.events) reported (the tracker's ChartEventAction). */
    data class ChartEventReceived(val chartEvent: ChartEvent) : ChartPanelAction
    /** The chart switches: the entry points, the price alerts on the chart, TP/SL on the chart. */
    data class BadgeEnabledChangedEvent(val enabled: Boolean) : ChartPanelAction
    data class BadgeVisibilityChangedEvent(val visible: Boolean) : ChartPanelAction
    data class BadgeActiveChangedEvent(val active: Boolean) : ChartPanelAction
    /** The instrument's price alerts now. */
    data class AlertsUpdated(val items: List<*>) : ChartPanelAction
    data object PauseEvent : ChartPanelAction
    data object ResumeEvent : ChartPanelAction
    data object StartEvent : ChartPanelAction
    data object StopEvent : ChartPanelAction
    data object ResetEvent : ChartPanelAction
    data object DismissEvent : ChartPanelAction
}

/** The chart's type as the chart widget takes it (the pending serializers' TradingViewChartType); ChartTypeMapper maps the picks to it. */
sealed interface ChartType {
    data object Candles : ChartType
    class Line : ChartType
    data object Area : ChartType
    data object HollowCandles : ChartType
    data object Bars : ChartType
}

/** The chart's load after a timeframe is picked (ChartFlowUseCase's answer; ScreenStateReducer's ReadyEvent). */
sealed interface ChartLoadAction : ChartPanelAction {
    data class Load(val chart: ChartParams) : ChartLoadAction
}

/** What the chart loads: the indicators it keeps and the timeframe. */
data class ChartParams(val indicators: List<*>, val resolution: ChartConfig.ChartModel)

fun buildChartParams(indicators: List<*>, resolution: ChartConfig.ChartModel): ChartParams = ChartParams(indicators, resolution)

/** The load as the panel hands it on (the first commit passes the resources; no text of them is needed). */
@Suppress("UNUSED_PARAMETER")
fun toChartLoad(params: ChartParams, resources: ResourceProvider): ChartParams = params

/** The chart switches the panel keeps (ScreenStateReducer's badge). */
data class ChartSwitches(
    val isEnabled: Boolean = true,
    val isActive: Boolean = false,
    val visible: Boolean = true,
    val active: Boolean = true,
)

/** A price alert line tapped on the chart: the instrument's price alerts open. */
data object OpenPriceAlerts : InstrumentEffect

/** ScreenStateReducer's effects (ScreenCommand). */
object ChartPanelCommand {
    @JvmField val Default: InstrumentEffect = OpenPriceAlerts
}

/** The header's indicators when none are picked (ScreenStateReducer's name). */
val PriceDirectionOptions.Default: ImmutableList<Int> get() = PriceDirectionOptions.DEFAULT

/** The chart bridge's events under ScreenStateReducer's names. */
val ChartPanelAction.ChartEventReceived.event: ChartEvent get() = chartEvent
val ChartEvent.OrdersList.items: ArrayList<TradingViewOrder> get() = orders
val ChartEvent.OrderLineTapped.enabled: Boolean get() = isTpSlOnChartEnabled
val ChartEvent.OrderLineTapped.config: TradingViewOrder get() = order
val ChartEvent.TradingLineCheckmarkTapped.timestamp: Long get() = orderId
val ChartEvent.TradingLineCheckmarkTapped.amount: Double get() = price
val ChartEvent.TradingLineCheckmarkTapped.label: String get() = lineType
val ChartEvent.TradingLineDeleteTapped.timestamp: Long get() = orderId
val ChartEvent.TradingLineDeleteTapped.label: String get() = lineType

/** The chart commands' fields under ChartFlowUseCase's names. */
val ImageEffectEvent.ItemSelected.source: ImmutableList<*> get() = item
val ImageEffectEvent.ItemSelected.resolution: ChartConfig.ChartModel get() = previousItem
val ImageEffectEvent.FailedEvent.failure: ChartStyle get() = op
val ImageEffectEvent.ConfigUpdated.config: TradingViewOrder? get() = trades
val ImageEffectEvent.ConfigUpdated.hasChanges: Boolean get() = enabled
val ImageEffectEvent.ConfigUpdated.ready: Boolean get() = visible
val ImageEffectEvent.TimestampedValue.label: String get() = name
val ImageEffectEvent.TimestampedValue.amount: Double? get() = value
val ImageEffectEvent.TimestampedValue.timestamp: Long get() = timeMillis
val ImageEffectEvent.ImageCaptured.text: String get() = title

/** The collaborators' members under ChartFlowUseCase's names. */
/** Whether the TP/SL editor keeps its state when the chart hands it an order (the one-click trading switch). */
val SettingsDialogState.showPositionsOnChart: Boolean get() = isEnabled()
var AiAnalyticsReportRepo.previousAnalyticsText: String?
    get() = chartAnalysisInstrumentSymbol
    set(value) {
        chartAnalysisInstrumentSymbol = value
    }
val AiAnalyticsReportRepo.context: FileStore get() = storage
var ChartOnboardingTracker.isOnboardingShown: Boolean
    get() = onboardingPreference.getValue(this, ChartOnboardingTracker.PROPERTIES[0]) as Boolean
    set(value) {
        onboardingPreference.setValue(this, ChartOnboardingTracker.PROPERTIES[0], value)
    }

fun saveBitmap(store: FileStore, name: String, bitmap: android.graphics.Bitmap) = FileStore.saveBitmap(store, name, bitmap)

/** ChartFlowUseCase's names (Kotlin named arguments) of the TP/SL editor's results (TradeStateAction). */
object ChartResults {
    /** An order line handed to the editor: it edits [config] (none: the editor closes). */
    @Suppress("FunctionName")
    fun ItemsLoaded(config: TradingViewOrder?, hasChanges: Boolean, positionsOnChart: Boolean, drawings: Boolean): OrderAction =
        TradeStateAction.Toggled(config, hasChanges, positionsOnChart, drawings)

    /** A level of the edited order moved (or was removed) on the chart. */
    @Suppress("FunctionName")
    fun TpSlChanged(
        order: TradingViewOrder,
        takeProfitRemoved: Boolean? = null,
        stopLossRemoved: Boolean? = null,
        isTakeProfit: Boolean,
    ): OrderAction = TradeStateAction.OptionalToggle(order, takeProfitRemoved, stopLossRemoved, isTakeProfit, 0)

    /** The order line's remove tap. */
    val Idle: OrderAction get() = TradeStateAction.Idle.INSTANCE
}

/**
 * InstrumentReducer's step of the chart panel: its events go to ScreenStateReducer; the load's alerts set its job; the AI
 * button (AiButtonEvent) opens the AI chart analysis.
 */
object InstrumentChartReducer {
    private val reducer = ScreenStateReducer()

    fun reduceState(state: InstrumentState, action: ScreenAction): ReducerResult<InstrumentState, TradeAction, InstrumentEffect> =
        when (action) {
            is ChartPanelAction -> reducer.reduce(state, action)
            is OrderAction.JobSelection ->
                ReducerResult(if (state is InstrumentState.Loaded) state.copy(job = action.job) else state)
            AiButtonEvent -> ReducerResult(state, effect = InstrumentEffect.OpenAiAnalytics)
            // The tracker's other chart events (InstrumentTracking.kt) change no state.
            else -> ReducerResult(state)
        }
}
