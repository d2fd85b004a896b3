package com

import java.math.BigDecimal
import java.math.RoundingMode

/** The number with exactly [scale] decimals, rounded by [roundingMode], as plain text. */
fun BigDecimal.formatWithScale(scale: Int, roundingMode: RoundingMode): String =
    setScale(scale, roundingMode).toPlainString()
