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
    fun accountTitle(account: Account3, resources: ResourceProvider, primaryPreview: Boolean): String {
        if (account.name.isNotEmpty()) return account.name
        val title = resources.getString(account.preview.titleRes)
        return if (primaryPreview) "$title ${account.login}" else title
    }
}
