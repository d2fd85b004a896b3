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

/** Candles: time in milliseconds, high and low (and open and close: the instrument's price ranges read them). */
data class CandleHistory(val candles: List<Candle>) {
    data class Candle(val timeStamp: Long, val high: Double, val low: Double, val open: Double = 0.0, val close: Double = 0.0)
}

/** The candles history PriceRangeCalculator reads (ServiceFactory W41's argument): the quotes endpoint's history service. */
class CandleRepository(private val api: QuotesApi) {
    suspend fun getCandles(request: CandleHistoryRequest, logger: ITransaction?): FetchResult<CandleHistory> =
        when (val result = api.getCandles(CandlesRequest(request.timeFrame, request.symbol, request.offset, request.limit), logger)) {
            is QuotesApi.CandlesResult.Success ->
                FetchResult.FetchSuccess(CandleHistory(result.data.candles.map { CandleHistory.Candle(it.time, it.high, it.low, it.open, it.close) }))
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

/** A stop level check's outcome (PositionValidator): refused with a message, accepted with its summary, or not checkable. */
sealed class CloseAtLossOutcome {
    /** Refused: [title] under the input, [message] as the toast when the edit is sent anyway. */
    class CloseAtLossAccepted(val title: String, val message: String?) : CloseAtLossOutcome() {
        @JvmField val value: String = title
    }

    /** Valid: [value] the summary (the P&L at the level), [threshold] the level, [current] its pips, [limit] its percent from the base. */
    class CloseAtLossAdjusted(val value: String, val threshold: java.math.BigDecimal, val current: Int, val limit: java.math.BigDecimal) :
        CloseAtLossOutcome()

    /** The level can't be checked (no price or no P&L). */
    data object CloseAtLossRejected : CloseAtLossOutcome() {
        /** The same object, as the Java checks name it. */
        @JvmField val instance: CloseAtLossRejected = this
    }
}

/** Number texts of the trading checks. */
object DecimalTexts {
    /** "1.2500" -> "1.25", "2.000" -> "2", "$1.50" -> "$1.5" (a text without a dot stays). */
    @JvmStatic
    fun trimZeros(text: String): String = if ('.' !in text) text else text.trimEnd('0').trimEnd('.')
}

/** A price not known yet (zero). */
fun java.math.BigDecimal.isUninitialized(): Boolean = signum() == 0

/** The account's server id (the trading checks' name). */
val Account.groupId: Long get() = serverId

/**
 * The P&L of [tradePrice] lots if the position is closed at [price] (PositionValidator's names): [isBuy] = the
 * closing side is a buy (a sell position), [editedPrice] = the position's open price (without it: the current quote).
 */
@JvmName("calculateLevelPnl")
suspend fun PnlCalculator.calculatePnl(
    accountId: Long,
    groupId: Long,
    currency: String,
    server: String,
    instrument: InstrumentResponse,
    isBuy: Boolean,
    price: java.math.BigDecimal,
    tradePrice: java.math.BigDecimal,
    editedPrice: java.math.BigDecimal?,
): java.math.BigDecimal? = calculatePnl(
    accountId, groupId, server, currency, instrument, isBuy, price, tradePrice,
    isForTakeProfitOrStopLoss = true, basePrice = editedPrice,
)
