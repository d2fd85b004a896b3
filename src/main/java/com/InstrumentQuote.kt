/*
 * Models how a price rate is derived from market quotes. Each variant lists the instrument symbols
 * it needs, and callers pass quotes in that same order to askRate and bidRate, or to the describe
 * methods, which render the arithmetic as text. PrimaryRate uses the first quote's prices as they
 * are. ReversedRate takes their reciprocals with ask and bid swapped. CrossRate multiplies two
 * nested modes over split parts of the list, and SimpleRate yields 1 and needs no quotes.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import java.util.Collections

abstract class InstrumentQuote {
    abstract val symbols: List<InstrumentSymbol>

    /**
     * By default a description is just the number; the quote-backed variants override both
     * describe methods to show which quote field each figure came from.
     */
    open fun describeAskRate(quotes: List<Quote>): String = askRate(quotes).toString()

    open fun describeBidRate(quotes: List<Quote>): String = bidRate(quotes).toString()

    abstract fun askRate(quotes: List<Quote>): BigDecimal

    abstract fun bidRate(quotes: List<Quote>): BigDecimal

    /** PnlCalculator's names: the symbols whose quotes the rate needs (in that order), and the rates' descriptions. */
    fun symbols(): List<InstrumentSymbol> = symbols

    fun askDescription(quotes: List<Quote>): String = describeAskRate(quotes)

    fun bidDescription(quotes: List<Quote>): String = describeBidRate(quotes)

    /** The modes under PnlCalculator's names: Direct = PrimaryRate, Inverse = ReversedRate, Cross = CrossRate, Identity = SimpleRate. */
    companion object {
        fun Direct(symbol: InstrumentSymbol): InstrumentQuote = PrimaryRate(symbol.value)

        fun Inverse(symbol: InstrumentSymbol): InstrumentQuote = ReversedRate(symbol.value)

        fun Cross(firstMode: InstrumentQuote, secondMode: InstrumentQuote): InstrumentQuote = CrossRate(firstMode, secondMode)

        val Identity: InstrumentQuote
            get() = SimpleRate
    }

    data class PrimaryRate(val symbol: String) : InstrumentQuote() {
        override val symbols: List<InstrumentSymbol> = Collections.singletonList(InstrumentSymbol(symbol))

        /**
         * Reads only the first quote: an empty list makes first() throw NoSuchElementException,
         * and any further quotes are ignored.
         */
        override fun askRate(quotes: List<Quote>): BigDecimal = quotes.first().askPrice

        override fun describeAskRate(quotes: List<Quote>): String = "${quotes.first().askPrice}[${InstrumentSymbol.formatValue(symbol)}.ask]"

        override fun bidRate(quotes: List<Quote>): BigDecimal = quotes.first().bidPrice

        override fun describeBidRate(quotes: List<Quote>): String = "${quotes.first().bidPrice}[${InstrumentSymbol.formatValue(symbol)}.bid]"

        override fun toString(): String = "Primary(symbol=${InstrumentSymbol.formatValue(symbol)})"
    }

    data class ReversedRate(val symbol: String) : InstrumentQuote() {
        override val symbols: List<InstrumentSymbol> = Collections.singletonList(InstrumentSymbol(symbol))

        /**
         * Ask and bid are swapped under the reciprocal, so a quote with bid 1.25 gives an ask of
         * 0.8; a zero bid makes BigDecimal.divide throw ArithmeticException.
         */
        override fun askRate(quotes: List<Quote>): BigDecimal = BigDecimal.ONE.divide(quotes.first().bidPrice, MathConstants.MATH_CONTEXT)

        override fun describeAskRate(quotes: List<Quote>): String = "1 / ${quotes.first().bidPrice}[${InstrumentSymbol.formatValue(symbol)}.bid]"

        /**
         * Likewise the bid is 1 over the quoted ask, so an ask of 2 gives a bid of 0.5.
         */
        override fun bidRate(quotes: List<Quote>): BigDecimal = BigDecimal.ONE.divide(quotes.first().askPrice, MathConstants.MATH_CONTEXT)

        override fun describeBidRate(quotes: List<Quote>): String = "1 / ${quotes.first().askPrice}[${InstrumentSymbol.formatValue(symbol)}.ask]"

        override fun toString(): String = "Reversed(symbol=${InstrumentSymbol.formatValue(symbol)})"
    }

    /**
     * Quotes are split positionally: secondMode's symbols come first in [symbols], so secondMode
     * reads the first quotes (one per symbol of its own) and firstMode reads all the rest.
     */
    data class CrossRate(val firstMode: InstrumentQuote, val secondMode: InstrumentQuote) : InstrumentQuote() {
        /**
         * The order here must match the take/drop split below. With firstMode = PrimaryRate(A) and
         * secondMode = ReversedRate(B), symbols is [B, A], and quotes [qB, qA] give ask = qA.ask *
         * (1 / qB.bid).
         */
        override val symbols: List<InstrumentSymbol> = secondMode.symbols + firstMode.symbols

        override fun askRate(quotes: List<Quote>): BigDecimal {
            // The split uses secondMode's full symbol count, so a nested CrossRate as secondMode
            // still takes all of its own quotes.
            return firstMode.askRate(quotes.drop(secondMode.symbols.size))
                .multiply(secondMode.askRate(quotes.take(secondMode.symbols.size)), MathConstants.MATH_CONTEXT)
        }

        override fun describeAskRate(quotes: List<Quote>): String =
            "${firstMode.describeAskRate(quotes.drop(secondMode.symbols.size))} * ${secondMode.describeAskRate(quotes.take(secondMode.symbols.size))}"

        override fun bidRate(quotes: List<Quote>): BigDecimal {
            return firstMode.bidRate(quotes.drop(secondMode.symbols.size))
                .multiply(secondMode.bidRate(quotes.take(secondMode.symbols.size)), MathConstants.MATH_CONTEXT)
        }

        override fun describeBidRate(quotes: List<Quote>): String =
            "${firstMode.describeBidRate(quotes.drop(secondMode.symbols.size))} * ${secondMode.describeBidRate(quotes.take(secondMode.symbols.size))}"

        override fun toString(): String = "CrossConverted(firstMode=$firstMode, secondMode=$secondMode)"
    }

    object SimpleRate : InstrumentQuote() {
        override val symbols: List<InstrumentSymbol> = emptyList()

        /**
         * SimpleRate keeps the base describe methods, so both of its descriptions are "1".
         */
        override fun askRate(quotes: List<Quote>): BigDecimal = BigDecimal.ONE

        override fun bidRate(quotes: List<Quote>): BigDecimal = BigDecimal.ONE

        /**
         * Equality is by type alone, and the constant hashCode stays consistent with it.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SimpleRate

        override fun hashCode(): Int = 2076684559

        override fun toString(): String = "Simple"
    }
}
