package com

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One bar of the TradingView chart as its datafeed takes it (JSON: time in milliseconds, low,
 * high, open, close and the ask the bridge puts in volume). LastCandleCollector builds them from
 * quotes; the bridge sends them to the chart.
 */
@Serializable
data class Candle(
    val time: Long,
    val low: Double,
    val high: Double,
    val open: Double,
    @SerialName("close") val price: Double,
    val volume: Double? = null,
) {
    /** The bar's start, as the bridge reads it. */
    val timestamp: Long get() = time
}

/** A drawing tool of the chart's toolbar, by its TradingView id (JsTradingViewBridge.selectLineTool). */
enum class LineTool(val id: String) {
    Cursor("cursor"),
    TrendLine("trend_line"),
    HorizontalLine("horizontal_line"),
    VerticalLine("vertical_line"),
    Rectangle("rectangle"),
    FibRetracement("fib_retracement"),
}

/**
 * A chart study the app knows, by its TradingView name; the bridge reports the studies on the
 * chart as these (names it doesn't know are dropped), the AI analysis sends their ids.
 */
enum class IndicatorType(@JvmField val id: Int, val studyName: String) {
    MovingAverage(1, "Moving Average"),
    ExponentialMovingAverage(2, "Moving Average Exponential"),
    BollingerBands(3, "Bollinger Bands"),
    RelativeStrengthIndex(4, "Relative Strength Index"),
    Macd(5, "MACD"),
    Stochastic(6, "Stochastic"),
    Volume(7, "Volume");

    companion object {
        val byName: Map<String, IndicatorType> = entries.associateBy { it.studyName }
    }
}

/** The trading lines (orders and positions) drawn on the chart; none until the screen hands them. */
data class ChartLinesState(val orders: List<TradingViewOrder>? = null)

/** How often the chart's theme was applied (0: not yet). */
data class ChartThemeState(val appliedCount: Int)

/**
 * The chart's date and time formats (dates, month ticks, times) in the device's time zone, and the
 * bridge's cache of formatted prices (by price and price scale).
 */
class DateFormatters {
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val monthFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val cache: MutableMap<Pair<Double, Int>, String> = HashMap()
}

/** The time zone the chart's bars are shown in: the device's. */
object TimeZoneOffsets {
    val timeZone: TimeZone get() = TimeZone.getDefault()
}

/** Runs a script in the chart's page (the bridge's calls into TradingView's JavaScript). */
class JsEvaluator(private val webView: WebView, val controller: ChartController) {
    operator fun invoke(script: String, callback: ValueCallback<String>?) {
        webView.evaluateJavascript(script, callback)
    }
}

/** A read-only StateFlow over another, its value mapped (ChartController's snapshots of the chart it holds). */
object StateMapping {
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    fun <T, R> mapState(source: StateFlow<T>, transform: (T) -> R): StateFlow<R> = object : StateFlow<R> {
        override val value: R get() = transform(source.value)
        override val replayCache: List<R> get() = listOf(value)
        override suspend fun collect(collector: FlowCollector<R>): Nothing {
            source.map(transform).distinctUntilChanged().collect(collector)
            awaitCancellation()
        }
    }
}

/** The last two candles of a symbol: the one before ([candle], none on a first bar) and the current one ([lastCandle]). */
data class LastCandles(val candle: Candle?, val lastCandle: Candle)

/** The chart's web view, kept across the chart tab's compositions (ChartViewFactory reuses it; WebViewDisposer drops it). */
class WebViewHolder {
    var ref: WeakReference<ObservableWebView>? = null
}

/** Set once the chart's render process has gone and its view was disposed (WebViewDisposer). */
typealias RenderProcessGoneListener = MutableState<Boolean>

/** A new chart web view's answer to its render process going (until ChartViewFactory sets the disposer): not handled. */
class RenderProcessGoneHandler(@Suppress("UNUSED_PARAMETER") kind: Int) : (Boolean) -> Boolean {
    override fun invoke(didCrash: Boolean) = false
}

/** Whether the chart shows on the screen (ChartController.lifecycleState). */
class ChartVisibility(val isVisibleToUser: Boolean)

/** The values of [transform] of this state as they change. */
fun <T, R> StateFlow<T>.flowOf(transform: (T) -> R): Flow<R> = map(transform).distinctUntilChanged()

/**
 * Runs [block] with each value, the run for the value before cancelled. The values say whether the chart shows, which it
 * does only on a started screen: they stand for [state].
 */
suspend fun <T> Flow<T>.repeatWhenStartedAndReset(
    @Suppress("UNUSED_PARAMETER") state: Lifecycle.State,
    block: suspend CoroutineScope.(T) -> Unit,
) = collectLatest { coroutineScope { block(it) } }

/** The chart the controller holds (ChartViewFactory's name). */
val ChartController.chart: JsTradingViewBridge? get() = getChart()

/** The remote config's TP/SL on the chart (ChartViewFactory's name): the chart gets its TP/SL feature while it is on. */
val ConfigProvider.isReady: Boolean get() = config.isTpSlOnChartEnabled

/** A Sentry transaction's scope binding, as ChartViewFactory sets it. */
var TransactionOptions.op: ScopeBindingMode
    get() = scopeBindingMode
    set(value) {
        scopeBindingMode = value
    }
