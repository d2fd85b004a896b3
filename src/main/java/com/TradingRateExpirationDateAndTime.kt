/*
 * Holds an expiry date in milliseconds with hour, minute and display strings.
 */
package com

data class TradingRateExpirationDateAndTime(
     val dateInMillis: Long = 0,
     val hour: Int = 0,
     val minute: Int = 0,
     val dateFormatted: String = "",
     val timeFormatted: String = ""
)
