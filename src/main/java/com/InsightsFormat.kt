package com

import java.text.DateFormat
import java.util.Date

/** A date as the feed shows it (medium style, the device's locale and time zone). */
fun formatDate(epochMillis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(epochMillis))
