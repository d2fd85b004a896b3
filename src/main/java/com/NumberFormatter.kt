package com

import java.math.BigDecimal
import java.math.RoundingMode

/** Number texts of the trading screens. */
object NumberFormatter {
    /**
     * [value] as plain digits: with [scale] decimals (rounded half up), or, when bit 1 of [defaults]
     * is set, with as many as it has (trailing zeros dropped); bit 2 is the default rounding.
     */
    @JvmStatic
    fun format(value: BigDecimal, scale: Int, defaults: Int): String {
        val scaled = if (defaults and 1 != 0) value.stripTrailingZeros() else value.setScale(scale, RoundingMode.HALF_UP)
        return scaled.toPlainString()
    }

    /** [value] (a decimal number's text) with two decimals, rounded half up, e.g. "12.5" -> "12.50". */
    @JvmStatic
    fun format(value: String): String = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** [value] with [scale] decimals, rounded by [rounding], grouped by thousands: 1234.5 with 2 gives "1,234.50" (account cards). */
    @JvmStatic
    fun format(value: Double, scale: Int, rounding: RoundingMode): String =
        String.format(java.util.Locale.US, "%,." + scale + "f", BigDecimal.valueOf(value).setScale(scale, rounding))

    /**
     * [value] rounded half up to the larger of [scaleA] / [scaleB] decimals, trailing zeros dropped down to the
     * smaller: (1.2500, 0, 3) -> "1.25", (1.1, 5, 2) -> "1.10" (the trading checks' percents and prices).
     */
    @JvmStatic
    fun formatDecimal(value: BigDecimal, scaleA: Int, scaleB: Int): String {
        val rounded = value.setScale(maxOf(scaleA, scaleB), RoundingMode.HALF_UP).stripTrailingZeros()
        return (if (rounded.scale() < minOf(scaleA, scaleB)) rounded.setScale(minOf(scaleA, scaleB)) else rounded).toPlainString()
    }

    /**
     * An amount in a currency: the sign, [symbol], then the amount with [minDecimals] to [maxDecimals]
     * decimals (trailing zeros dropped down to the minimum): (-1.50, "$", 0, 6) -> "-$1.5".
     */
    @JvmStatic
    fun formatCurrency(amount: BigDecimal, symbol: String, minDecimals: Int, maxDecimals: Int): String =
        (if (amount.signum() < 0) "-" else "") + symbol + formatDecimal(amount.abs(), minDecimals, maxDecimals)

    /** [value] with [scale] decimals, rounded half up ([defaults]: R8's mask of the defaulted rounding). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun formatDouble(value: Double, scale: Int, defaults: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun formatValue(value: BigDecimal, scale: Int, defaults: Int): String = value.setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /** A number text as shown (plain digits, never an exponent). */
    @JvmStatic
    fun toDisplay(text: String): String = text

    /** A whole number with [scale] decimals rounded by [rounding] (the pips of a level). */
    @JvmStatic
    fun formatInt(value: Int, scale: Int, rounding: RoundingMode): String = BigDecimal(value).setScale(scale, rounding).toPlainString()
}
