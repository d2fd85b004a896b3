package com

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The texts of an account card: its balance and title. The same as the first commit's
 * AccountUtils.formatVolume / accountTitle (pending: it stands on the account's platform model);
 * the transfer handlers call it under this name and as AccountFormatter.
 */
object AccountCardFormatter {
    /** [price] in hundredths, unsigned, cut to two decimals, after the tariff's sign or the currency's symbol. */
    fun formatVolume(price: Long, currency: String, preview: AccountPreview): String {
        val prefix = preview.description ?: CurrencySymbols.getCurrencySymbol(currency)
        val format = DecimalFormat("#,##0.00").apply { roundingMode = RoundingMode.FLOOR }
        return prefix + format.format(Math.abs(price / Math.pow(10.0, 2.0)))
    }

    /** The account's own name, else its tariff's title (and its login when [primaryPreview]). */
    fun accountTitle(account: Account, resources: ResourceProvider, primaryPreview: Boolean): String {
        if (account.name.isNotEmpty()) return account.name
        val title = resources.getString(account.preview.titleRes)
        return if (primaryPreview) "$title ${account.login}" else title
    }

    /**
     * A money text: the sign (when [showSign]: "-" below zero, "+" above it when [showPlus]), then
     * [currency] and the magnitude cut to two decimals, e.g. "-$12.50". Bits of [defaults]: 1 uses "$",
     * 8 drops the plus, 16 shows the sign. The same as the first commit's DecimalFormatter.formatMoney
     * (pending: that class holds unrelated helpers).
     */
    fun format(amount: Double, currency: String, showPlus: Boolean, showSign: Boolean, defaults: Int): String {
        val symbol = if (defaults and 1 != 0) "$" else currency
        val plus = showPlus && defaults and 8 == 0
        val sign = showSign || defaults and 16 != 0
        val format = DecimalFormat("#,##0.00").apply { roundingMode = RoundingMode.FLOOR }
        val prefix = when {
            !sign -> ""
            Math.signum(amount) < 0.0 -> "-"
            Math.signum(amount) > 0.0 && plus -> "+"
            else -> ""
        }
        return prefix + symbol + format.format(Math.abs(amount))
    }
}
