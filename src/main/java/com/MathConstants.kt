package com

import java.math.MathContext
import java.math.RoundingMode

/** The precision of the app's price and P&L arithmetic: the first-commit MathConstants.java's (pending) value. */
object MathConstants {
    @JvmField
    val MATH_CONTEXT: MathContext = MathContext(15, RoundingMode.HALF_UP)
}
