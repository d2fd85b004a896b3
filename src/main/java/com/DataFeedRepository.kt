package com

import io.sentry.ITransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The chart's data feed as JsTradingViewBridge calls it: NativeSessionBridge (the first commit's Java
 * form of the same interface, its suspending call taking the continuation) under the bridge's names,
 * and under its implementation's names (TradingViewRepository), which NativeSessionBridge's members forward to.
 */
interface DataFeedRepository : NativeSessionBridge {
    /** Up to [countBack] bars of [symbol] at [timeFrame] ending at [to] (NativeSessionBridge.submitRequest). */
    suspend fun requestBars(
        timeFrame: String,
        symbol: String,
        to: Long,
        countBack: Long,
        isFirstRequest: Boolean,
        transaction: ITransaction,
    ): GetCandlesResult = submitRequest(timeFrame, symbol, to, countBack, isFirstRequest, transaction)

    /** The time the chart starts from, in milliseconds: the device's clock (no server time call in the first commit). */
    suspend fun getServerTime(): Long = System.currentTimeMillis()

    /** Keeps [value] under [key] (the chart's saved state; NativeSessionBridge.register). */
    fun save(key: String, value: String) = register(key, value)

    /** The last candles of [symbol] as they change (NativeSessionBridge.createRequest). */
    fun candleUpdates(symbol: String, config: String): Flow<LastCandles> = createRequest(symbol, config)

    // The implementation's names (TradingViewRepository).
    var lastChartHeight: Int
    var lastChartWidth: Int

    fun subscribeCandles(resolution: String, symbol: String): Flow<LastCandles?>

    suspend fun getCandleChartHistory(
        resolution: String,
        symbol: String,
        from: Long,
        countBack: Long,
        firstDataRequest: Boolean,
        logger: ITransaction,
    ): GetCandlesResult

    fun loadingFlow(): StateFlow<Boolean>

    fun saveValue(value: String, key: String)

    fun loadValue(key: String): String?

    fun collectRequests(collector: SessionRequest): Any?

    /** Whether the chart may show the TP/SL levels (the chart's TP/SL switch, ChartViewFactory's hint). */
    val tpslHintAvailable: StateFlow<Boolean>

    /** The live quotes as they come (the chart takes its instrument's). */
    fun observeLtPrices(): Flow<Quote>

    override fun getState(): Int = lastChartHeight

    override fun setStatus(value: Int) {
        lastChartHeight = value
    }

    override fun getCount(): Int = lastChartWidth

    override fun setCount(width: Int) {
        lastChartWidth = width
    }

    /** The bridge's candleUpdates(resolution, symbol). */
    override fun createRequest(resolution: String, symbol: String): Flow<LastCandles> = subscribeCandles(resolution, symbol).filterNotNull()

    override fun getValue(key: String): String? = loadValue(key)

    override fun handle(request: SessionRequest): Any? = collectRequests(request)

    override fun observeStatus(): StateFlow<Boolean> = loadingFlow()

    /** The bridge's save(key, value). */
    override fun register(key: String, value: String) = saveValue(value, key)

    override suspend fun submitRequest(
        timeFrame: String,
        symbol: String,
        to: Long,
        countBack: Long,
        isFirstRequest: Boolean,
        sentryScope: ITransaction,
    ): GetCandlesResult = getCandleChartHistory(timeFrame, symbol, to, countBack, isFirstRequest, sentryScope)
}
