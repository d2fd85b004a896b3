package com

import android.webkit.ValueCallback
import android.webkit.WebView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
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
