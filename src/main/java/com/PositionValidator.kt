/*
 * Validates prices a user enters for pending orders, stop losses and take profits, and turns each
 * check into a CloseAtLossOutcome. Rejected is returned when the entry price is uninitialized or
 * no P&L can be computed. Accepted carries one or two localized error texts. Adjusted carries a
 * summary line plus the price, pip distance and percent. The stop-loss and take-profit checks
 * share one sequence: a bound check against the instrument's stops level, P&L from the
 * PnlCalculator, percent and pip distance from a reference price, and then a summary from
 * formatSummary or a profit/loss string.
 */
package com

import com.DecimalTexts as StringUtils

import com.pellaza.pa.markets.R

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Keeps no state between calls; every check reads only its arguments and the constants below.
 */
object PositionValidator {
    val tenMillion = BigDecimal(10000000)
    /**
     * Turns a four-place ratio into a percent; for example, 0.0100 becomes 1.0000.
     */
    val hundred = BigDecimal(100)

    /** The object itself and its upper bound of a price, as the Java checks (OrderPriceValidator) name them. */
    @JvmField val instance: PositionValidator = this
    /**
     * Refers to the same value as tenMillion, 10,000,000.
     */
    @JvmField val defaultBound: BigDecimal = tenMillion

    /** OrderPriceValidator's name of [validatePendingOrder]. */
    @JvmStatic
    fun validate(price: BigDecimal, entryPrice: BigDecimal, pipValue: BigDecimal, pipCount: Long, digits: Int, resources: ResourceProvider,
        lowerBound: BigDecimal, upperBound: BigDecimal): CloseAtLossOutcome =
        validatePendingOrder(price, entryPrice, pipValue, pipCount, digits, resources, lowerBound, upperBound)

    // Zero-safe stripTrailingZeros: any zero becomes 0 with scale 0
    private fun BigDecimal.normalized(): BigDecimal =
        if (signum() == 0) BigDecimal(BigInteger.ZERO, 0) else stripTrailingZeros()

    /**
     * Builds a three-part "a | b | c" line whose parts depend on valueType. PERCENT shows pips,
     * percent and P&L; PIPS shows price, percent and P&L; PRICE shows price, pips and P&L. The
     * percent has trailing zeros trimmed, and the P&L is formatted with up to 15 places and then
     * trimmed.
     */
    fun formatSummary(
        resources: ResourceProvider,
        valueType: TpSlValueType,
        price: BigDecimal,
        pipCount: Int,
        pct: BigDecimal,
        pnl: BigDecimal,
        digits: Int
    ): String {
        // The price keeps the instrument's digits and has an empty prefix.
        val formattedPrice = AmountFormatter.format(price, "", digits, 12)
        val formattedPct = StringUtils.trimZeros(NumberFormatter.toDisplay(NumberFormatter.formatDecimal(pct, 0, 3)))
        val profitFormatted = StringUtils.trimZeros(AmountFormatter.format(pnl, null, 0, 15))
        val pnlStr = resources.getFormattedString(R.string.app_general_pnl, profitFormatted)
        // The count is formatted with HALF_UP, and the " Pips" suffix is a literal, not a
        // localized resource.
        val pipsStr = "${NumberFormatter.formatInt(pipCount, 0, RoundingMode.HALF_UP)} Pips"

        // The when is exhaustive over TpSlValueType, so adding a value type requires a new branch
        // here.
        return when (valueType) {
            TpSlValueType.PERCENT -> {
                "$pipsStr | $formattedPct | $pnlStr"
            }
            TpSlValueType.PIPS -> {
                "$formattedPrice | $formattedPct | $pnlStr"
            }
            TpSlValueType.PRICE -> {
                "$formattedPrice | $pipsStr | $pnlStr"
            }
        }
    }

    /**
     * Checks a pending price in a fixed order: zero entry, too close to entry, above upperBound,
     * then below lowerBound. The first failure returns Accepted with one message and a null second
     * text. A price that passes every check yields Adjusted, holding only a percent-versus-entry
     * message with zero numeric fields.
     */
    fun validatePendingOrder(
        price: BigDecimal,
        entryPrice: BigDecimal,
        pipValue: BigDecimal,
        pipCount: Long,
        digits: Int,
        resources: ResourceProvider,
        lowerBound: BigDecimal,
        upperBound: BigDecimal
    ): CloseAtLossOutcome {
        // BigDecimal equality counts scale, so 0.00 does not equal ZERO; normalizing first makes
        // any zero match. This check also guards the later divide by entryPrice.
        if (entryPrice.normalized() == BigDecimal.ZERO) {
            Logger3.log(2, "TradingValidation", null) { "Entry price is zero: $entryPrice" }
            return CloseAtLossOutcome.CloseAtLossAccepted(resources.getString(R.string.app_position_settings_take_profit_error_too_low), null)
        }
        
        // Prices within pipCount pips of the entry price are rejected
        val tolerance = BigDecimal.valueOf(pipCount).multiply(pipValue)
        // Both ends are exclusive. For example, pipCount 5 and pipValue 0.0001 give a tolerance of
        // 0.0005; with entry 1.2000, prices strictly between 1.1995 and 1.2005 are rejected, while
        // 1.1995 itself passes.
        if (price > entryPrice - tolerance && price < entryPrice + tolerance) {
            return CloseAtLossOutcome.CloseAtLossAccepted(resources.getFormattedString(R.string.app_position_settings_pending_buy_sell_at_price_error_current_price, pipCount.toString()), null)
        }
        
        // The bounds are checked only after the proximity test, so a price that is both too close
        // and out of range reports closeness.
        if (price > upperBound) {
            val formattedUpper = NumberFormatter.formatDecimal(upperBound, digits, 2)
            return CloseAtLossOutcome.CloseAtLossAccepted(resources.getFormattedString(R.string.app_position_settings_pending_buy_sell_at_price_error_too_high, formattedUpper), null)
        }
        
        if (price < lowerBound) {
            val formattedLower = NumberFormatter.formatDecimal(lowerBound, digits, 2)
            return CloseAtLossOutcome.CloseAtLossAccepted(resources.getFormattedString(R.string.app_position_settings_pending_buy_sell_at_price_error_too_low, formattedLower), null)
        }
        
        // For example, price 1.2120 and entry 1.2000 give 0.0120 / 1.2000 = 0.0100 at scale 4,
        // which times 100 is 1.0000. The sign is kept, so a price below entry gives a negative
        // percent.
        val diffPct = price.subtract(entryPrice)
            .divide(entryPrice, 4, RoundingMode.HALF_UP)
            .multiply(hundred)
        val formattedDiff = StringUtils.trimZeros(NumberFormatter.toDisplay(NumberFormatter.formatDecimal(diffPct, 0, 3)))
        val msg = resources.getFormattedString(R.string.app_position_settings_pending_compared_to_last, formattedDiff)
        return CloseAtLossOutcome.CloseAtLossAdjusted(msg, BigDecimal.ZERO, 0, BigDecimal.ZERO)
    }

    /**
     * Validates a stop-loss price. On the buy side the price must be at least entry plus the stops
     * level. On the sell side it must not be below newPipCount nor above entry minus the stops
     * level. Pips and percent are measured from editedPrice when given, else from entryPrice, and
     * are returned as absolute values.
     */
    suspend fun checkStopLossOrder(
        accountInfo: Account,
        instrument: InstrumentResponse,
        entryPrice: BigDecimal,
        price: BigDecimal,
        tradePrice: BigDecimal,
        isBuy: Boolean,
        newPipCount: BigDecimal,
        resources: ResourceProvider,
        pnlCalculator: PnlCalculator,
        editedPrice: BigDecimal?,
        valueType: TpSlValueType,
        usePips: Boolean
    ): CloseAtLossOutcome {
        // An uninitialized entry price returns Rejected before any bound or P&L work.
        if (entryPrice.isUninitialized()) return CloseAtLossOutcome.CloseAtLossRejected

        val digits = instrument.digits.toInt()
        val stopLevel = instrument.stopsLevel
        
        if (isBuy) {
            // stopsLevel counts smallest price steps. For example, 30 with digits 5 gives 30 /
            // 100000 = 0.0003, so entry 1.2000 needs a price of at least 1.2003. Dividing by a
            // power of ten always terminates, so this unscaled divide is exact.
            val minHigh = entryPrice.add(BigDecimal.valueOf(stopLevel).divide(BigDecimal.TEN.pow(digits)))
            if (price < minHigh) {
                return CloseAtLossOutcome.CloseAtLossAccepted(
                    resources.getString(R.string.app_position_settings_take_profit_error_too_low),
                    resources.getString(R.string.app_toast_sl_order_not_created_too_low)
                )
            }
        } else {
            val maxLow = entryPrice.subtract(BigDecimal.valueOf(stopLevel).divide(BigDecimal.TEN.pow(digits)))
            // On the sell side newPipCount acts as a price floor, and it is checked before the
            // upper limit.
            if (price < newPipCount) {
                return CloseAtLossOutcome.CloseAtLossAccepted(
                    resources.getString(R.string.app_position_settings_take_profit_error_too_low),
                    resources.getString(R.string.app_toast_sl_order_not_created_too_low)
                )
            }
            if (price > maxLow) {
                return CloseAtLossOutcome.CloseAtLossAccepted(
                    resources.getString(R.string.app_position_settings_stop_loss_error_too_high),
                    resources.getString(R.string.app_toast_sl_order_not_created_too_high)
                )
            }
        }
        
        val pnl = pnlCalculator.calculatePnl(accountInfo.accountId, accountInfo.groupId, accountInfo.currency, accountInfo.server, instrument, isBuy, price, tradePrice, editedPrice = editedPrice)
        // A null P&L ends the check with Rejected, even though the bounds already passed.
        if (pnl == null) return CloseAtLossOutcome.CloseAtLossRejected
        
        val priceToCompare = editedPrice ?: entryPrice
        // The reference price is the divisor for the percent, so a zero value must stop here.
        if (priceToCompare.normalized() == BigDecimal.ZERO) {
            Logger3.log(2, "TradingValidation", null) { "Price to compare is zero: $priceToCompare" }
            return CloseAtLossOutcome.CloseAtLossAccepted(
                resources.getString(R.string.app_position_settings_take_profit_error_too_low),
                resources.getString(R.string.app_toast_sl_order_not_created_too_low)
            )
        }
        
        // The direction flips so that moving toward a loss gives a positive diff on either side.
        // For example, a buy with reference 1.2000 and price 1.1880 gives a diff of 0.0120 and a
        // percent of 0.0100 × 100 = 1.0000.
        val diff = if (isBuy) priceToCompare.setScale(4, RoundingMode.HALF_UP).subtract(price) else price.setScale(4, RoundingMode.HALF_UP).subtract(priceToCompare)
        val pct = diff.divide(priceToCompare, 4, RoundingMode.HALF_UP).multiply(hundred)
        
        // One pip is one unit of the last digit, held at digits+1 scale; for example, digits 5
        // gives 0.000010. The 0.01 fallback applies only if that value normalizes to zero.
        val onePip = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits), digits + 1, RoundingMode.HALF_UP)
        val rawPip = if (onePip.normalized() == BigDecimal.ZERO) BigDecimal.valueOf(0.01) else onePip
        
        // Continuing the example, 0.0120 / 0.000010 = 1200.0000 pips; toInt later drops the
        // fraction.
        val pips = (if (isBuy) priceToCompare.subtract(price) else price.subtract(priceToCompare)).divide(rawPip, 4, RoundingMode.HALF_UP)
        
        // usePips selects the three-part summary; otherwise a localized profit or loss string is
        // chosen by the sign of pnl.
        val summary = if (usePips) {
            // Absolute values, so the stop-loss summary never shows negative pips or percent.
            formatSummary(resources, valueType, price, Math.abs(pips.toInt()), pct.abs(), pnl, digits)
        } else {
            val argStr = StringUtils.trimZeros(AmountFormatter.format(pnl, null, 0, 15))
            val fmtPct = StringUtils.trimZeros(NumberFormatter.toDisplay(NumberFormatter.formatDecimal(pct, 0, 3)))
            resources.getFormattedString(
                if (pnl < BigDecimal.ZERO) R.string.app_position_settings_potential_loss_value
                else R.string.app_position_settings_potential_profit_value, argStr, fmtPct
            )
        }
        return CloseAtLossOutcome.CloseAtLossAdjusted(summary, price, Math.abs(pips.toInt()), pct.abs())
    }

    /**
     * Mirrors checkStopLossOrder with the sides swapped. On the buy side the price must be at
     * least newPipCount and at most entry minus the stops level. On the sell side it must be at
     * least entry plus the stops level. Unlike the stop-loss check, pips and percent stay signed
     * in both the summary and the outcome.
     */
    suspend fun checkTakeProfitOrder(
        accountInfo: Account,
        instrument: InstrumentResponse,
        entryPrice: BigDecimal,
        price: BigDecimal,
        tradePrice: BigDecimal,
        isBuy: Boolean,
        newPipCount: BigDecimal,
        resources: ResourceProvider,
        pnlCalculator: PnlCalculator,
        editedPrice: BigDecimal?,
        valueType: TpSlValueType,
        usePips: Boolean
    ): CloseAtLossOutcome {
        if (entryPrice.isUninitialized()) return CloseAtLossOutcome.CloseAtLossRejected

        val digits = instrument.digits.toInt()
        val stopLevel = instrument.stopsLevel
        
        if (isBuy) {
            val maxLow = entryPrice.subtract(BigDecimal.valueOf(stopLevel).divide(BigDecimal.TEN.pow(digits)))
            // The outer test only gates the two inner checks; the floor is checked first, so a
            // price failing both reports too low.
            if (price > maxLow || price < newPipCount) {
                if (price < newPipCount) {
                    return CloseAtLossOutcome.CloseAtLossAccepted(
                        resources.getString(R.string.app_position_settings_take_profit_error_too_low),
                        resources.getString(R.string.app_toast_tp_order_not_created_too_low)
                    )
                }
                if (price > maxLow) {
                    return CloseAtLossOutcome.CloseAtLossAccepted(
                        resources.getString(R.string.app_position_settings_stop_loss_error_too_high),
                        resources.getString(R.string.app_toast_tp_order_not_created_too_high)
                    )
                }
            }
        } else {
            val minHigh = entryPrice.add(BigDecimal.valueOf(stopLevel).divide(BigDecimal.TEN.pow(digits)))
            if (price < minHigh) {
                return CloseAtLossOutcome.CloseAtLossAccepted(
                    resources.getString(R.string.app_position_settings_take_profit_error_too_low),
                    resources.getString(R.string.app_toast_tp_order_not_created_too_low)
                )
            }
        }
        
        val pnl = pnlCalculator.calculatePnl(accountInfo.accountId, accountInfo.groupId, accountInfo.currency, accountInfo.server, instrument, isBuy, price, tradePrice, editedPrice = editedPrice)
        if (pnl == null) return CloseAtLossOutcome.CloseAtLossRejected
        
        val priceToCompare = editedPrice ?: entryPrice
        if (priceToCompare.normalized() == BigDecimal.ZERO) {
            Logger3.log(2, "TradingValidation", null) { "Price to compare is zero: $priceToCompare" }
            return CloseAtLossOutcome.CloseAtLossAccepted(
                resources.getString(R.string.app_position_settings_take_profit_error_too_low),
                resources.getString(R.string.app_toast_tp_order_not_created_too_low)
            )
        }
        
        val diff = if (isBuy) priceToCompare.setScale(4, RoundingMode.HALF_UP).subtract(price) else price.setScale(4, RoundingMode.HALF_UP).subtract(priceToCompare)
        val pct = diff.divide(priceToCompare, 4, RoundingMode.HALF_UP).multiply(hundred)
        
        val onePip = BigDecimal.ONE.divide(BigDecimal.TEN.pow(digits), digits + 1, RoundingMode.HALF_UP)
        val rawPip = if (onePip.normalized() == BigDecimal.ZERO) BigDecimal.valueOf(0.01) else onePip
        
        // The result is signed; for example, a buy priced above the reference gives negative pips,
        // which flow unchanged into the summary and the outcome.
        val pips = (if (isBuy) priceToCompare.subtract(price) else price.subtract(priceToCompare)).divide(rawPip, 4, RoundingMode.HALF_UP)
        
        val summary = if (usePips) {
            formatSummary(resources, valueType, price, pips.toInt(), pct, pnl, digits)
        } else {
            val argStr = StringUtils.trimZeros(AmountFormatter.format(pnl, null, 0, 15))
            val fmtPct = StringUtils.trimZeros(NumberFormatter.toDisplay(NumberFormatter.formatDecimal(pct, 0, 3)))
            resources.getFormattedString(
                if (pnl < BigDecimal.ZERO) R.string.app_position_settings_potential_loss_value
                else R.string.app_position_settings_potential_profit_value, argStr, fmtPct
            )
        }
        return CloseAtLossOutcome.CloseAtLossAdjusted(summary, price, pips.toInt(), pct)
    }
}
