@file:JvmName("BigDecimalKt")

package com

import java.math.BigDecimal

/** Zero whatever the scale (0, 0.00). */
fun BigDecimal.isZero(): Boolean = signum() == 0
