package com

import io.sentry.ITransaction

/** The pips / percent ranges of the take profit and stop loss sliders (ValueRangesWithSteps): a range of floats. */
data class FloatValueRange(val min: Float, val max: Float)

/** PriceRangeCalculator's name of [FloatValueRange]. */
typealias ValueRange = FloatValueRange

/** The hash mixing of ValueRangesWithSteps: (hash + value) * multiplier. */
object HashCodes {
    @JvmStatic
    fun mix(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}

/** A page of candles of one symbol (PriceRangeCalculator asks the last two days). */
data class CandleHistoryRequest(val timeFrame: PeriodType, val symbol: String, val offset: Long, val limit: Long)

/** Candles: time in milliseconds, high and low. */
data class CandleHistory(val candles: List<Candle>) {
    data class Candle(val timeStamp: Long, val high: Double, val low: Double)
}

/** The candles history PriceRangeCalculator reads (ServiceFactory W41's argument): the quotes endpoint's history service. */
class CandleRepository(private val api: QuotesApi) {
    suspend fun getCandles(request: CandleHistoryRequest, logger: ITransaction?): FetchResult<CandleHistory> =
        when (val result = api.getCandles(CandlesRequest(request.timeFrame, request.symbol, request.offset, request.limit), logger)) {
            is QuotesApi.CandlesResult.Success ->
                FetchResult.FetchSuccess(CandleHistory(result.data.candles.map { CandleHistory.Candle(it.time, it.high, it.low) }))
            is QuotesApi.CandlesResult.Failure -> FetchResult.Failure(result.error)
        }
}

/** GetTpSlPipsAndPercentRangesCommandHandler's name of [PriceRangeCalculator.computePriceRange]. */
suspend fun PriceRangeCalculator.calculate2(symbol: String, pipSize: java.math.BigDecimal): ValueRangesWithSteps? =
    computePriceRange(symbol, pipSize)

/** What UiEvent4.PositionUpdate tells of a position change: its state, where it came from, why it changed. */
class PositionAttributes private constructor() {
    enum class PositionStatus { OPENED, MODIFIED, CLOSED }

    enum class PositionSource { STREAM, HTTP }

    enum class PositionReason { OTHER }
}
