package com

import com.MarketDataProto.CandlestickInterval
import com.MarketDataProto.CandlestickRequest
import com.MarketDataProto.Candlesticks
import com.MarketDataProto.QuoteHistoryCandlesticks
import com.MarketDataProto.SymbolRef
import io.grpc.CallOptions
import io.grpc.MethodDescriptor
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import io.sentry.ITransaction
import kotlin.coroutines.resume
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The chart's candle history as TradingViewRepository asks for it (written: the first commit holds its
 * callers and the wire messages, MarketDataProto.CandlestickRequest / QuoteHistoryCandlesticks / OhlcBar,
 * and the method's holder CacheRegistry.firstCache, but no client file).
 */

/** A candle period; the first six are intraday, DAY and longer take no time offset. */
enum class PeriodType(val interval: CandlestickInterval) {
    MINUTE_1(CandlestickInterval.MIN1),
    MINUTE_5(CandlestickInterval.MIN5),
    MINUTE_15(CandlestickInterval.MIN15),
    MINUTE_30(CandlestickInterval.MIN30),
    HOUR_1(CandlestickInterval.HR1),
    HOUR_4(CandlestickInterval.HR4),
    DAY(CandlestickInterval.D1),
    WEEK(CandlestickInterval.W1),
    MONTH(CandlestickInterval.M1),
}

/** TradingView resolutions and the candles' time shift. */
object ChartPeriods {
    /** The period of a TradingView resolution ("1", "5", "15", "30", "60", "240", "1D", "1W", "1M"); unknown ones are a minute. */
    fun periodOf(resolution: String): PeriodType = when (resolution.uppercase()) {
        "5" -> PeriodType.MINUTE_5
        "15" -> PeriodType.MINUTE_15
        "30" -> PeriodType.MINUTE_30
        "60", "1H" -> PeriodType.HOUR_1
        "240", "4H" -> PeriodType.HOUR_4
        "D", "1D" -> PeriodType.DAY
        "W", "1W" -> PeriodType.WEEK
        "M", "1M" -> PeriodType.MONTH
        else -> PeriodType.MINUTE_1
    }

    /** The device zone's offset from UTC in milliseconds now (intraday candles are shifted by it). */
    val timeOffset: Long get() = TimeZoneOffsets.timeZone.getOffset(System.currentTimeMillis()).toLong()
}

/** Up to [limit] candles of [symbol] at [period] ending at [offset] (seconds; 0 = the newest). */
data class CandlesRequest(val period: PeriodType, val symbol: String, val offset: Long, val limit: Long)

/** The history service of the quotes endpoint (candlestick.MobileService, the quotes stream's channel). */
class QuotesApi(private val quotesChannel: QuotesChannel) {
    /** One candle: [time] in milliseconds. */
    data class CandleBar(val time: Long, val open: Double, val high: Double, val low: Double, val close: Double)

    /** A page of candles; [nextOffset] (milliseconds) is where the older page starts, 0 when there is none. */
    data class CandlesResponse(val candles: List<CandleBar>, val nextOffset: Long)

    sealed class CandlesResult {
        data class Success(val data: CandlesResponse) : CandlesResult()
        data class Failure(val error: Throwable) : CandlesResult()
    }

    suspend fun getCandles(request: CandlesRequest, logger: ITransaction?): CandlesResult {
        val span = logger?.startChild("grpc", "candles history")
        val message = CandlestickRequest().also {
            it.interval = request.period.interval.getNumber()
            it.symbol = request.symbol
            it.offset = request.offset
            it.limit = request.limit
        }
        val result = call(historyMethod, message).fold(
            { page ->
                CandlesResult.Success(CandlesResponse(page.bars.map { CandleBar(it.timestamp, it.open, it.high, it.low, it.close) }, page.nextOffset))
            },
            { CandlesResult.Failure(it) },
        )
        span?.finish()
        return result
    }

    /**
     * The first commit's high-low request (HighLowFetchContinuation: GetHighLowV1 with the symbol and [fromTime], its
     * messages the first commit's SymbolRef / Candlesticks, held in CacheRegistry.secondCache): the high, low and open
     * of the current 5 minutes, hour and day; null when the call fails.
     */
    suspend fun getHighLow(symbol: String, fromTime: Long): HighLowResponse? = call(highLowMethod, SymbolRef().also {
        it.symbol = symbol
        it.serverId = fromTime
    }).getOrNull()?.let { HighLowResponse(HighLowResponse.toBucket(it.getMin5()), HighLowResponse.toBucket(it.getMin60()), HighLowResponse.toBucket(it.getExtra())) }

    /** One unary call of the quotes endpoint's service: its answer, or the failure. */
    private suspend fun <Q, A> call(method: MethodDescriptor<Q, A>, message: Q): kotlin.Result<A> = try {
        val channel = quotesChannel.webSocketHub.getChannel(MobileServiceClient::class)
        suspendCancellableCoroutine { continuation ->
            val call = channel.newCall(method, CallOptions.DEFAULT)
            continuation.invokeOnCancellation { call.cancel("cancelled", null) }
            ClientCalls.asyncUnaryCall(call, message, object : StreamObserver<A> {
                override fun onNext(value: A) {
                    if (continuation.isActive) continuation.resume(kotlin.Result.success(value))
                }

                override fun onError(t: Throwable) {
                    if (continuation.isActive) continuation.resume(kotlin.Result.failure(t))
                }

                override fun onCompleted() = Unit
            })
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        kotlin.Result.failure(e)
    }

    companion object {
        /**
         * Built once into the first commit's holder CacheRegistry.firstCache. The method's name is not in the
         * first commit (its sibling is GetHighLowV1): "GetCandlesticksV1" is a guess.
         */
        val historyMethod: MethodDescriptor<CandlestickRequest, QuoteHistoryCandlesticks>
            get() = CacheRegistry.firstCache ?: synchronized(MobileServiceClient::class.java) {
                CacheRegistry.firstCache ?: MobileServiceClient.method(MethodDescriptor.MethodType.UNARY, "GetCandlesticksV1", CandlestickRequest.DEFAULT_INSTANCE, QuoteHistoryCandlesticks.DEFAULT_INSTANCE)
                    .also { CacheRegistry.firstCache = it }
            }

        /** GetHighLowV1 (the first commit's name), built once into its holder CacheRegistry.secondCache. */
        val highLowMethod: MethodDescriptor<SymbolRef, Candlesticks>
            get() = CacheRegistry.secondCache ?: synchronized(MobileServiceClient::class.java) {
                CacheRegistry.secondCache ?: MobileServiceClient.method(MethodDescriptor.MethodType.UNARY, "GetHighLowV1", SymbolRef.DEFAULT_INSTANCE, Candlesticks.DEFAULT_INSTANCE)
                    .also { CacheRegistry.secondCache = it }
            }
    }
}

/** Int properties kept in a KeyValueStore under the property's name (TradingViewRepository's chart size). */
object PreferenceDelegates {
    fun of(store: KeyValueStore, default: Int): ReadWriteProperty<Any?, Int> = object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = store.getInt(default, property.name)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = store.setInt(property.name, value, false)
    }
}

/** The last bar the chart loaded (TradingViewRepository.lastChartData). */
class LastChartData {
    var resolution: String? = null
    var symbol: String? = null
    var lastBar: Candle? = null

    override fun toString() = "LastChartData($symbol $resolution $lastBar)"
}

/** The chart screen's shared state: whether its data is loading (TradingViewRepository.loadingFlow()). */
class ScreenPresenter(
    /** Where the chart's choices are kept between runs (the timeframe, the hints shown, the chart switches). */
    val preferences: KeyValueStore,
) {
    val loadingState: StateFlow<Boolean> = MutableStateFlow(false)

    /** The chart's timeframe and indicators as it shows them (the AI chart analysis reads them). */
    @JvmField val timeFrameFlow = MutableStateFlow(
        preferences.getObject(ChartConfig.ChartModel::class, "resolution") as ChartConfig.ChartModel? ?: ChartConfig.ChartModel.MINUTE_60
    )
    @JvmField val indicatorsFlow = MutableStateFlow<List<IndicatorType>>(emptyList())

    val chartModelState: StateFlow<ChartConfig.ChartModel> get() = timeFrameFlow
    val indicators: StateFlow<List<IndicatorType>> get() = indicatorsFlow

    /** The instrument screen's chart: its look and timeframe, and the trading panel's switches. */
    @JvmField val chartType = MutableStateFlow<ChartType>(ChartType.Candles)
    val priceType: StateFlow<ChartConfig.ChartModel> get() = timeFrameFlow
    @JvmField val tradingPanelEnabled = MutableStateFlow(true)
    @JvmField val oneClickEnabled = MutableStateFlow(false)
    @JvmField val quickOrderEnabled = MutableStateFlow(false)

    /** The chart panel's (ChartFlowUseCase): the timeframe picked, the orders on the chart and the panel's switches. */
    val resolution: MutableStateFlow<ChartConfig.ChartModel> get() = timeFrameFlow
    @JvmField val chartItems = MutableStateFlow<List<TradingViewOrder>>(emptyList())
    @JvmField val rotationHintShown = MutableStateFlow(preferences.getBoolean("chart_rotation_hint_hown", false))
    @JvmField val showEntryPoints = MutableStateFlow(preferences.getBoolean("key_should_show_entry_points", true))
    @JvmField val showTpSl = MutableStateFlow(preferences.getBoolean("key_should_show_tp_sl", true))

    fun applyChartType(type: ChartType) {
        chartType.value = type
    }

    @Suppress("UNCHECKED_CAST")
    fun applyItems(items: List<*>) {
        chartItems.value = items as List<TradingViewOrder>
    }
}
