package com

import dev.olshevski.navigation.reimagined.navigate
import com.dorledor.markets.instrument.OpenOrderDestination
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import dev.olshevski.navigation.reimagined.pop
import java.math.BigDecimal

/** What happens on the AI analytics report screen (AiAnalyticsReportDestination). */
interface ReportAction {
    /** The screen opened: [enabled] reads the saved report's own chart and instrument (true) or the last captured chart's. */
    class Enabled(@JvmField val enabled: Boolean) : ReportAction

    /** The report is shown (tracked with its request's data). */
    open class Opened(@JvmField val report: ReportInfo) : ReportAction

    object Back : ReportAction
}

/** The user's actions on the report, as the tracker names them. */
interface ReportUserAction : ReportAction {
    /** A strategy's "create order" was tapped. */
    class CreateOrderTapped(@JvmField val orderData: PrefilledOrderData) : ReportUserAction

    class FeedbackTapped(@JvmField val score: Int) : ReportUserAction

    object FeedbackFormShown : ReportUserAction

    class FeedbackSent(@JvmField val score: Int, @JvmField val feedback: String) : ReportUserAction

    object ShareTapped : ReportUserAction

    object AnalysisScrolled : ReportUserAction

    object TradeIdeasScrolled : ReportUserAction

    object ReportScrolled : ReportUserAction
}

/** The shown report's request data for the tracker; [stored] = an earlier report was reopened. */
class ReportInfo(@JvmField val analyticsData: AiAnalyticsData?, @JvmField val stored: Boolean, @JvmField val userId: String?)

/** The tracker's names of the saved request data ([AiAnalyticsReportAnalyticsData]). */
class AiAnalyticsData(instrument: String, timeFrame: String, indicators: String, cost: Double, timeToGenerate: Double, tokens: Int) {
    @JvmField val symbol: String = instrument
    @JvmField val timeframe: String = timeFrame
    @JvmField val indicators: String = indicators
    @JvmField val cost: Double = cost
    @JvmField val duration: Double = timeToGenerate
    @JvmField val tokens: Int = tokens

    constructor(data: AiAnalyticsReportAnalyticsData) : this(
        data.instrumentSymbol, data.chartTimeframe, data.chartIndicators, data.reportCost, data.reportRequestDuration, data.tokens,
    )
}

/** The command handler's command: read the saved report, the current one or the previous one. */
class AiReportCommand(val isCurrent: Boolean)

/** The command handler's answers. */
sealed interface AiReportEvent : ReportAction {
    /** The loaded report: being shown, it is the tracker's Opened (the loader hands on no request data: tracked empty). */
    class Report(val state: AiReportState.Report.Content) : ReportAction.Opened(ReportInfo(null, false, null)), AiReportEvent

    class Failed(val message: String) : AiReportEvent
}

/** The report screen's content. */
sealed interface AiReportState {
    object Loading : AiReportState

    object Empty : AiReportState

    sealed interface Report : AiReportState {
        data class Content(
            val symbol: String,
            val symbolName: InstrumentSymbol,
            val header: Header,
            val created: String,
            val chartPainter: Painter,
            val sessions: List<Session>,
            val strategies: List<Strategy>,
            val isFeedbackGiven: Boolean,
            val theme: ThemeMode,
        ) : Report

        /** The chart's timeframe and its indicators. */
        data class Header(val timeFrame: String, val category: ImmutableList<Int>)

        data class Session(val open: String, val close: String)

        data class Strategy(val name: String, val description: String, val pointValue: String, val values: Values, val orderData: PrefilledOrderData) {
            data class Values(val take: String, val stop: String, val entry: String, val direction: Direction)
        }

        enum class Direction { BUY, SELL }
    }
}

/** The report screen's state: the report (or what stands in its place) and whether the feedback dialog shows. */
data class ReportUiState(val report: AiReportState = AiReportState.Loading, val isCurrent: Boolean = true)

/** The report as the model answers it (the `get_analysis` call's JSON, saved by the analysis). */
@Serializable
class ReportPayload(val sessions: List<Session> = emptyList(), val strategies: List<Strategy> = emptyList()) {
    @Serializable
    class Session(val start: String, val end: String)

    /** [price] is the entry, [quantity] the stop loss, [total] the take profit. */
    @Serializable
    class Strategy(
        val name: String,
        val description: String,
        val side: TradeSide,
        @Serializable(with = BigDecimalSerializer::class) val price: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class) val quantity: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class) val total: BigDecimal,
    )
}

@Serializable
enum class TradeSide { BUY, SELL }

/** The header's indicators when none were saved. */
object PriceDirectionOptions {
    @JvmField val DEFAULT: ImmutableList<Int> = persistentListOf()
}

/** The look the user picked in the app settings (the report is drawn in it). */
class UiSettings(private val context: android.content.Context) {
    val theme: ThemeMode get() = AppThemeMode.current(context)
}

fun <T> Json.decode(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

/** The primary account as the handlers read it: itself, its server (id) and its group. */
operator fun Account.invoke(): Account = this

val Account.symbol: Long get() = serverId

val Account.platformId: String get() = server

/** The report screen's rules: opening reads the saved report; a failure is told and leaves the screen empty. */
class AiReportReducer : Reducer<ReportUiState, ReportAction, AiReportCommand, AiReportEffect> {
    override fun reduce(state: ReportUiState, event: ReportAction): ReducerResult<ReportUiState, AiReportCommand, AiReportEffect> =
        when (event) {
            is ReportAction.Enabled -> ReducerResult(ReportUiState(AiReportState.Loading, event.enabled), command = AiReportCommand(event.enabled))
            is AiReportEvent.Report -> ReducerResult(state.copy(report = event.state))
            is AiReportEvent.Failed -> ReducerResult(state.copy(report = AiReportState.Empty), effect = AiReportEffect.Toast(event.message))
            is ReportUserAction.CreateOrderTapped -> ReducerResult(
                state,
                effect = (state.report as? AiReportState.Report.Content)?.let { AiReportEffect.OpenOrder(it.symbol, it.symbolName.value, event.orderData) },
            )
            ReportAction.Back -> ReducerResult(state, effect = AiReportEffect.Close)
            else -> ReducerResult(state)
        }
}

sealed interface AiReportEffect {
    class Toast(val message: String) : AiReportEffect

    class OpenOrder(val ticker: String, val symbol: String, val orderData: PrefilledOrderData) : AiReportEffect

    object Close : AiReportEffect
}

/** Carries out the report screen's effects. */
class AiReportEffectHandler(private val notifier: Notifier, private val navigationState: NavigationState) {
    fun handleEffect(effect: AiReportEffect) {
        when (effect) {
            is AiReportEffect.Toast -> notifier.onStatus(effect.message)
            // The report closes; the strategy's order opens prefilled on the order sheet.
            is AiReportEffect.OpenOrder -> {
                navigationState.regular.pop()
                navigationState.bottomSheet.navigate(OpenOrderDestination(effect.ticker, effect.symbol, effect.orderData))
            }
            AiReportEffect.Close -> navigationState.regular.pop()
        }
    }
}

/** The AI analytics report screen: the saved report of the last chart analysis (ServiceFactory case 9). */
internal class AiAnalyticsReportViewModel(
    @Suppress("unused") private val handle: SavedStateHandle,
    reducer: AiReportReducer,
    commandHandler: AiAnalyticsReportCommandHandler,
    tracker: ReportAnalyticsHandler,
    val effectHandler: AiReportEffectHandler,
) : ViewModel() {
    val store: Store<ReportUiState, ReportAction, ReportAction, AiReportCommand, AiReportEffect> =
        Store(ReportUiState(), TrackingReducer(reducer, tracker as TransitionListener<ReportUiState, ReportAction>), listOf(commandHandler))

    /** The report's overlays (the feedback form) show over the screen while this is true. */
    val overlayContainer = androidx.compose.runtime.mutableStateOf(false)

    init {
        store.launch(viewModelScope)
    }
}
