package com

import java.math.MathContext

/** The precision of the app's price and P&L arithmetic (16 significant digits, half-even rounding). */
object MathConstants {
    @JvmField
    val MATH_CONTEXT: MathContext = MathContext.DECIMAL64
}
