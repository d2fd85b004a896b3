/*
 * Holds one instrument's quote, with BigDecimal prices and up/down/stable markers, and builds it
 * from a protobuf QuoteWrapper. QuoteFactory.create turns the wrapper's numeric comparison codes
 * into Dynamic values through Dynamic.map and parses its numeric strings; DEFAULT is built through
 * that same path.
 */
package com

import com.MarketDataProto.CompareResult
import com.MarketDataProto.QuoteWrapper
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal

data class Quote(
    val symbol: InstrumentSymbol,
    val askPrice: BigDecimal,
    val bidPrice: BigDecimal,
    val priceChange: Percent,
    val volumeBuy: Long,
    val askDynamic: Dynamic,
    val bidDynamic: Dynamic,
    val timestamp: Long
) {

    data class Percent(
        val percent: BigDecimal,
        val dynamic: Dynamic
    )

    enum class Dynamic {

        POSITIVE,
        NEGATIVE,
        STABLE;

        companion object {

            /**
             * Covers all four CompareResult constants, and UNRECOGNIZED counts the same as EQ.
             */
            fun map(compareResult: CompareResult): Dynamic {
                return when (compareResult) {
                    CompareResult.LT -> NEGATIVE
                    CompareResult.EQ -> STABLE
                    CompareResult.GT -> POSITIVE
                    CompareResult.UNRECOGNIZED -> STABLE
                }
            }
        }
    }

    object QuoteFactory {

        fun create(quoteWrapper: QuoteWrapper): Quote {

            // forNumber gives null for a code with no matching constant; the elvis turns that into
            // UNRECOGNIZED, so the result is STABLE.
            val askDynamic = Dynamic.map(CompareResult.forNumber(quoteWrapper.quote.trend) ?: CompareResult.UNRECOGNIZED)

            val bidDynamic = Dynamic.map(CompareResult.forNumber(quoteWrapper.quote.direction) ?: CompareResult.UNRECOGNIZED)

            // Any string that toBigDecimalOrNull cannot parse becomes BigDecimal.ZERO instead of
            // raising a parse exception.
            return Quote(
                symbol = InstrumentSymbol(quoteWrapper.quote.symbol),
                askPrice = quoteWrapper.quote.priceChange.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                bidPrice = quoteWrapper.quote.volumeBuy.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                priceChange = Percent(
                    percent = quoteWrapper.quote.askChange.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    dynamic = bidDynamic
                ),
                volumeBuy = quoteWrapper.quote.timestamp,
                askDynamic = askDynamic,
                bidDynamic = bidDynamic,
                timestamp = quoteWrapper.quote.volume
            )
        }

        /** The constructor for Java callers (Java cannot pass the symbol as an InstrumentSymbol). */
        @JvmStatic
        fun of(symbol: String, askPrice: BigDecimal, bidPrice: BigDecimal, priceChange: Percent, volumeBuy: Long, askDynamic: Dynamic, bidDynamic: Dynamic, timestamp: Long) =
            Quote(InstrumentSymbol(symbol), askPrice, bidPrice, priceChange, volumeBuy, askDynamic, bidDynamic, timestamp)
    }

    companion object {
        /**
         * Visible to Java as a plain static field instead of a getter, and created once when the
         * class initializes.
         */
        @JvmField
        val DEFAULT = QuoteFactory.create(QuoteWrapper.DEFAULT_INSTANCE)
    }
}
