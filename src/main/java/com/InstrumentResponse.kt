/*
 * Holds an instrument's trading parameters as a serializable value and finds which trading session
 * applies at a given moment. Every BigDecimal property is serialized through BigDecimalSerializer
 * because of the file-level annotation. Every constructor parameter has a default, so fields
 * missing from the input deserialize to empty or zero values. Lot and step counts are also exposed
 * divided by 10000, and copyWithTradingSessions replaces only the session list. sessionAt scans
 * that list in its stored order and merges back-to-back sessions, while equality, hashing and text
 * form are written out by hand over all twenty constructor properties.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * The fixed serial name keeps the serialized type identifier independent of this class's Kotlin
 * package.
 */
@Serializable
@SerialName("com.dorledor.data.markets.model.InstrumentResponse")
public class InstrumentResponse(
    val symbol: InstrumentSymbol = InstrumentSymbol(""),
    val ticker: String = "",
    val description: String = "",
    val currencyBase: String = "",
    val currencyProfit: String = "",
    val digits: Long = 0L,
    val contractSize: BigDecimal = BigDecimal.ZERO,
    val lotsMin: Long = 0L,
    val lotsMax: Long = 0L,
    val tradeMode: MarketType = MarketType.UNSPECIFIED,
    val volumeStep: Long = 0L,
    val stopsLevel: Long = 0L,
    val marginInitialBuy: BigDecimal = BigDecimal.ZERO,
    val marginInitialSell: BigDecimal = BigDecimal.ZERO,
    val tradingSessions: List<TradingSession> = listOf(),
    val calcMode: CalculationMode = CalculationMode.UNKNOWN,
    val marginMaintenanceBuy: BigDecimal = BigDecimal.ZERO,
    val marginMaintenanceSell: BigDecimal = BigDecimal.ZERO,
    val tickSize: BigDecimal = BigDecimal.ZERO,
    val marginInitial: BigDecimal = BigDecimal.ZERO
) {
    /**
     * Each derived value is computed once at construction, so a lotsMin of 100 gives 0.01. The
     * three derived values are left out of equals, hashCode and toString, which stays consistent
     * because each follows from its raw field.
     */
    val lotsMinDivided: Double = lotsMin / 10000.0
    val lotsMaxDivided: Double = lotsMax / 10000.0
    val volumeStepDivided: Double = volumeStep / 10000.0

    /**
     * Builds a new instance and passes every other constructor property through unchanged. A
     * property added to the constructor must also be passed here, or it silently resets to its
     * default.
     */
    fun copyWithTradingSessions(tradingSessions: List<TradingSession>): InstrumentResponse {
        return InstrumentResponse(
            symbol = symbol,
            ticker = ticker,
            description = description,
            currencyBase = currencyBase,
            currencyProfit = currencyProfit,
            digits = digits,
            contractSize = contractSize,
            lotsMin = lotsMin,
            lotsMax = lotsMax,
            tradeMode = tradeMode,
            volumeStep = volumeStep,
            stopsLevel = stopsLevel,
            marginInitialBuy = marginInitialBuy,
            marginInitialSell = marginInitialSell,
            tradingSessions = tradingSessions,
            calcMode = calcMode,
            marginMaintenanceBuy = marginMaintenanceBuy,
            marginMaintenanceSell = marginMaintenanceSell,
            tickSize = tickSize,
            marginInitial = marginInitial
        )
    }

    /**
     * Returns the first session that has not ended before [date], merged with the sessions
     * that follow it without a gap, or null if there is none.
     */
    fun sessionAt(date: Date): TradingSession? {
        val sessions = tradingSessions
        val sessionIndex =
            sessions.indexOfFirst {
                // A session matches if it starts at or after date or ends after it, and the first
                // match in list order wins. With 09:00–12:00, 12:00–15:00, 16:00–18:00 and a date
                // of 15:30, the first two sessions fail both tests, so index 2 is picked.
                it.start.toDate().compareTo(date) >= 0 ||
                    it.end.toDate().compareTo(date) > 0
            }
        // An empty list, or one where every session ended at or before date, yields null.
        if (sessionIndex < 0) {
            return null
        }
        var lastAdjacentIndex = -1
        if (sessionIndex != sessions.size - 1) {
            val range = sessionIndex..(sessions.size - 1)
            for (i in range) {
                val next = sessions.getOrNull(i + 1)
                // The run grows only while each session's end equals the next session's start
                // exactly. With a date of 10:00 in the list above, session 0 ends at 12:00 where
                // session 1 starts, so the run reaches index 1 and stops at the 15:00/16:00 gap.
                if (next == null || sessions[i].end != next.start) {
                    break
                }
                lastAdjacentIndex = i + 1
            }
        }
        // A merged session spans from the matched start to the end of the last adjacent session,
        // which is 09:00–15:00 in that example. With no adjacent successor, the stored session
        // object itself is returned.
        return if (lastAdjacentIndex >= 0) {
            TradingSession(
                sessions[sessionIndex].start,
                sessions[lastAdjacentIndex].end
            )
        } else {
            sessions[sessionIndex]
        }
    }


    /**
     * Compares all twenty constructor properties. BigDecimal equality also compares scale, so two
     * instances differing only by 1.0 versus 1.00 are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentResponse) return false

        if (symbol != other.symbol) return false
        if (ticker != other.ticker) return false
        if (description != other.description) return false
        if (currencyBase != other.currencyBase) return false
        if (currencyProfit != other.currencyProfit) return false
        if (digits != other.digits) return false
        if (contractSize != other.contractSize) return false
        if (lotsMin != other.lotsMin) return false
        if (lotsMax != other.lotsMax) return false
        if (tradeMode != other.tradeMode) return false
        if (volumeStep != other.volumeStep) return false
        if (stopsLevel != other.stopsLevel) return false
        if (marginInitialBuy != other.marginInitialBuy) return false
        if (marginInitialSell != other.marginInitialSell) return false
        if (tradingSessions != other.tradingSessions) return false
        if (calcMode != other.calcMode) return false
        if (marginMaintenanceBuy != other.marginMaintenanceBuy) return false
        if (marginMaintenanceSell != other.marginMaintenanceSell) return false
        if (tickSize != other.tickSize) return false
        if (marginInitial != other.marginInitial) return false

        return true
    }

    /**
     * Combines the same properties as equals, in the same order, with the usual 31 multiplier so
     * that equal instances hash alike. A property added to one of the two methods must be added to
     * the other.
     */
    override fun hashCode(): Int {

        var result = symbol.hashCode()
        result = 31 * result + ticker.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + currencyBase.hashCode()
        result = 31 * result + currencyProfit.hashCode()
        result = 31 * result + digits.hashCode()
        result = 31 * result + contractSize.hashCode()
        result = 31 * result + lotsMin.hashCode()
        result = 31 * result + lotsMax.hashCode()
        result = 31 * result + tradeMode.hashCode()
        result = 31 * result + volumeStep.hashCode()
        result = 31 * result + stopsLevel.hashCode()
        result = 31 * result + marginInitialBuy.hashCode()
        result = 31 * result + marginInitialSell.hashCode()
        result = 31 * result + tradingSessions.hashCode()
        result = 31 * result + calcMode.hashCode()
        result = 31 * result + marginMaintenanceBuy.hashCode()
        result = 31 * result + marginMaintenanceSell.hashCode()
        result = 31 * result + tickSize.hashCode()
        result = 31 * result + marginInitial.hashCode()
        return result
    }

    /**
     * Prints the constructor properties in declaration order and omits the three divided values.
     */
    override fun toString(): String {
        return "InstrumentResponse(" +
                "symbol=$symbol" +
                ", ticker=$ticker" +
                ", description=$description" +
                ", currencyBase=$currencyBase" +
                ", currencyProfit=$currencyProfit" +
                ", digits=$digits" +
                ", contractSize=$contractSize" +
                ", lotsMin=$lotsMin" +
                ", lotsMax=$lotsMax" +
                ", tradeMode=$tradeMode" +
                ", volumeStep=$volumeStep" +
                ", stopsLevel=$stopsLevel" +
                ", marginInitialBuy=$marginInitialBuy" +
                ", marginInitialSell=$marginInitialSell" +
                ", tradingSessions=$tradingSessions" +
                ", calcMode=$calcMode" +
                ", marginMaintenanceBuy=$marginMaintenanceBuy" +
                ", marginMaintenanceSell=$marginMaintenanceSell" +
                ", tickSize=$tickSize" +
                ", marginInitial=$marginInitial" +
                ")"
    }
}
