package com

import io.sentry.ITransaction
import kotlinx.coroutines.flow.Flow

/**
 * The chart's data feed as JsTradingViewBridge calls it: NativeSessionBridge (the first commit's Java
 * form of the same interface, its suspending call taking the continuation) under the bridge's names.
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
}
