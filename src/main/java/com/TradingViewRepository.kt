/*
 * Serves chart data: the latest two candles, candle history paged through QuotesApi, and live
 * quotes from QuotesStore. getCandleChartHistory requests page after page, shifts candle times by
 * the period's time offset, retries failed requests, reports exhausted retries to Sentry and
 * remembers the newest bar in lastChartData. lastChartData is cleared on a first data request and
 * by stop(), which also cancels coroutines launched in this scope. Loading and TP/SL hint state
 * come straight from ScreenPresenter, while saved string values and the last chart size go through
 * store.
 */
package com

import io.sentry.SpanStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import com.Candle as TradingViewChartData
import com.GetCandlesResult as TimeframeParserResult
import com.KeyValueStore as PreferenceStore
import com.LastChartData as GetCandlesResult
import com.QuotesApi.CandlesResult as ApiResult
import io.sentry.ITransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class TradingViewRepository(
    preferenceStore: PreferenceStore,
    screenPresenter: ScreenPresenter,
    private val api: QuotesApi,
    private val quotesStore: QuotesStore,
) : DataFeedRepository, CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and because stop() cancels
     * only children, the scope stays usable afterwards; work runs on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    private val store = PrefixedStorage(preferenceStore, "trading_view_")

    private val requests: MutableSharedFlow<Any?> = MutableSharedFlow()

    override var lastChartHeight: Int by PreferenceDelegates.of(store, 0)

    override var lastChartWidth: Int by PreferenceDelegates.of(store, 0)

    private val loadingState = screenPresenter.loadingState

    override val tpslHintAvailable: StateFlow<Boolean> = screenPresenter.showTpSl

    /**
     * Null quotes are dropped, so collectors only ever see actual Quote values.
     */
    override fun observeLtPrices(): Flow<Quote> = quotesStore.latestQuote.filterNotNull()

    /**
     * Cold flow: each collection makes one fresh request and emits a single value, which may be
     * null.
     */
    override fun subscribeCandles(resolution: String, symbol: String): Flow<LastCandles?> = flow {
        emit(getLastCandles(resolution, symbol))
    }

    /**
     * Requests offset 0 with limit 2; two bars give previous and latest in the order the API
     * returned them, one bar gives a null previous, and a failure or empty response gives null.
     * Unlike history bars, volume stays null here.
     */
    suspend fun getLastCandles(resolution: String, symbol: String): LastCandles? {
        val period = ChartPeriods.periodOf(resolution)
        val result = api.getCandles(CandlesRequest(period, symbol, 0L, 2L), null)
        if (result is ApiResult.Success) {
            // Daily and longer periods are not shifted by the time offset.
            val timeOffset = when (period.ordinal) {
                0, 1, 2, 3, 4, 5 -> ChartPeriods.timeOffset
                6, 7, 8 -> 0
                else -> throw NoWhenBranchMatchedException()
            }
            val bars = result.data.candles.map { candle ->
                TradingViewChartData(time = candle.time - timeOffset, open = candle.open, high = candle.high, low = candle.low, price = candle.close, volume = null)
            }
            if (bars.size == 2) {
                return LastCandles(bars.first(), bars.last())
            }
            if (bars.isNotEmpty()) {
                return LastCandles(null, bars.last())
            }
        }
        return null
    }

    override suspend fun getCandleChartHistory(
        resolution: String,
        symbol: String,
        from: Long,
        countBack: Long,
        firstDataRequest: Boolean,
        logger: ITransaction,
    ): TimeframeParserResult {
        // An empty symbol or the literal TEST symbol returns no bars and reports no more history
        // without calling the API.
        if (symbol.isEmpty() || symbol == "TEST") {
            return TimeframeParserResult(emptyList(), false)
        }
        // A first request resets the remembered bar so lastChartData only reflects this load.
        if (firstDataRequest) lastChartData = null
        val bars = ArrayList<TradingViewChartData>()
        var timeOffset = ChartPeriods.timeOffset
        // offset is on a scale 1000 times coarser than candle times and nextOffset, hence the
        // /1000 and *1000 conversions below; for example from 1000 with timeOffset 3600000 gives
        // 4600, and a negative sum is clamped to 0.
        var offset = Math.max(0L, from + timeOffset / 1000)
        val period = ChartPeriods.periodOf(resolution)
        when (period.ordinal) {
            0, 1, 2, 3, 4, 5 -> {}
            6, 7, 8 -> timeOffset = 0
            else -> throw NoWhenBranchMatchedException()
        }
        var lastError: Throwable? = null
        var hasMore = true
        var attempts = 0
        var noMoreData = false
        // The first page of a first request asks for offset 0 instead of from; later pages use the
        // paged offset.
        var useZeroOffset = firstDataRequest
        // Loads pages of candles backwards until enough are collected, retrying failed requests up to 5 times.
        while (hasMore && attempts < 5) {
            // Asks for at most 300 and never more than is still missing: countBack 500 asks for
            // 300, then 200.
            val limit = Math.min(300L, countBack - bars.size)
            val request = CandlesRequest(period, symbol, if (useZeroOffset) 0L else offset, limit)
            val span = logger.startChild("getCandleChartHistory", "await response")
            span.setData("offset", offset.toString())
            span.setData("limit", limit.toString())
            val result = api.getCandles(request, logger)
            if (result is ApiResult.Failure) {
                span.finish(SpanStatus.INTERNAL_ERROR)
                // attempts counts failures over the whole load and is never reset by a success, so
                // five failures in total end it; the same request is retried after 500 ms.
                attempts++
                lastError = result.error
                delay(500L)
                continue
            }
            val response = (result as ApiResult.Success).data
            span.setData("candlesReceivedCount", response.candles.size.toString())
            span.finish(SpanStatus.OK)
            val received = response.candles.sortedBy { it.time }.map { candle ->
                TradingViewChartData(time = candle.time - timeOffset, open = candle.open, high = candle.high, low = candle.low, price = candle.close, volume = candle.close)
            }
            // Prepending each time-sorted page puts it in front of the bars already held;
            // bars.last() is later taken as the newest bar.
            bars.addAll(0, received)
            useZeroOffset = false
            // Enough bars: more history is reported only if the server gave a non-zero nextOffset.
            if (bars.size >= countBack.toInt()) {
                noMoreData = response.nextOffset == 0L
                hasMore = false
                continue
            }
            if (response.candles.isNotEmpty()) {
                // A short page below the DAY period stops paging but leaves noMoreData false, so
                // the result still reports more history.
                if (response.candles.size < request.limit && period < PeriodType.DAY) {
                    hasMore = false
                    continue
                }
                // Pages on only while the server gives a next offset and the page's last candle is
                // not after the current offset scaled to candle time; otherwise it falls through
                // and marks the history as exhausted.
                if (response.nextOffset != 0L && response.candles.last().time <= offset * 1000) {
                    offset = response.nextOffset / 1000
                    continue
                }
            }
            hasMore = false
            noMoreData = true
        }
        // After five failures any bars already collected are discarded; the error goes to Sentry
        // with the request context, and the result carries the error flag.
        if (attempts == 5) {
            val exception = Exception("ErrorLoadingChartCandlesData", lastError)
            io.sentry.Sentry.captureException(exception) { scope ->
                scope.setExtra("symbol", symbol)
                scope.setExtra("resolution", resolution)
                scope.setExtra("firstDataRequest", firstDataRequest.toString())
                scope.setExtra("lastError", lastError.toString())
            }
            return TimeframeParserResult(emptyList(), false, true)
        }
        // The newest candle is remembered with its symbol and resolution; an empty load leaves
        // lastChartData as it was, which is null after a first request.
        val lastBar = bars.lastOrNull()
        if (lastBar != null) {
            val chartData = GetCandlesResult()
            chartData.resolution = resolution
            chartData.symbol = symbol
            chartData.lastBar = lastBar
            lastChartData = chartData
        }
        return TimeframeParserResult(bars, !noMoreData)
    }

    /**
     * Every assignment, including clearing to null, is logged.
     */
    var lastChartData: GetCandlesResult? = null
        set(value) {
            field = value
            AppLogger.log("TradingViewRepo") {
                value.toString()
            }
        }

    override fun loadingFlow(): StateFlow<Boolean> = loadingState

    /**
     * Cancels running work without cancelling the scope itself, and forgets the last bar.
     */
    override fun stop() {
        coroutineContext.cancelChildren()
        lastChartData = null
    }

    /**
     * Parameter order is value then key, the reverse of the store call.
     */
    override fun saveValue(value: String, key: String) {
        store.setString(key, value, false)
    }

    override fun loadValue(key: String): String? {
        return store.getObject(String::class, key) as String?
    }

    /**
     * Starts collecting requests in the collector's scope and returns the resulting Job.
     */
    override fun collectRequests(collector: SessionRequest): Any? {

        return requests.launchIn(collector)
    }

}
