/*
 * Turns an order's stop-loss or take-profit level, typed as pips, percent or a price, into a
 * price. applyPriceModifier parses configValue, uses PRICE unless typeDefined is set, and shifts
 * symbolPrice down or up by the derived distance according to type and isAsk. It returns null when
 * the parsed value or symbolPrice is null.
 */
package com

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import com.NumberParser as NumberChecks

/**
 * The stop-loss / take-profit price of an order from the level typed in pips, percent or price
 * (moved out of the first-commit FileSystem.kt, where R8 had merged it).
 */
object PriceModifier {
        /**
         * Gives zero scale 0 so that the equality test against BigDecimal.ZERO, which also
         * compares scale, holds for any zero.
         */
        fun BigDecimal.truncate()=
            if(signum() == 0)
                BigDecimal(BigInteger.ZERO, 0)
            else stripTrailingZeros()
        fun applyPriceModifier(
            type:Boolean,
            configValue:String,
            symbolPrice: BigDecimal?,
            pipFraction:Int,
            typeDefined:Boolean,
            currentType:TpSlValueType,
            isAsk: Boolean
        ): BigDecimal?{
            val convertedConfigValue = NumberChecks.parse(configValue)
            return if (convertedConfigValue != null && symbolPrice != null) when (if(typeDefined) currentType else TpSlValueType.PRICE){
                TpSlValueType.PIPS -> {
                    // One pip is 10^-pipFraction kept at one extra digit, e.g. pipFraction 4 gives
                    // 0.00010.
                    val pipSize = BigDecimal.ONE.divide(BigDecimal.TEN.pow(pipFraction), pipFraction + 1, RoundingMode.HALF_UP)
                    val pipValue = if (pipSize.truncate() == BigDecimal.ZERO) BigDecimal.valueOf(0.01) else pipSize
                    // With type set, a bid side subtracts: 20 pips of 0.00010 at 1.1000 gives
                    // 1.0980; an ask side adds instead, and a cleared type swaps both.
                    if (type)convertedConfigValue.multiply(pipValue).run { if (!isAsk) symbolPrice.subtract(this) else symbolPrice.add(this)} else convertedConfigValue.multiply(pipValue).run { if (isAsk) symbolPrice.subtract(this) else symbolPrice.add(this)} }
                TpSlValueType.PERCENT -> {
                    // Dividing by 100 always terminates, so the unscaled divide cannot throw; 2
                    // percent of 50 gives 1.
                    val fractionPart = symbolPrice.multiply(convertedConfigValue.divide(BigDecimal.valueOf(100)))
                    if (type) if (!isAsk) symbolPrice.subtract(fractionPart) else symbolPrice.add(fractionPart)
                    else if (isAsk) symbolPrice.subtract(fractionPart) else symbolPrice.add(fractionPart)}
                // The typed price is returned as is, though symbolPrice must still be non-null.
                TpSlValueType.PRICE -> convertedConfigValue
            } else null
        }
}
