/*
 * While the scope is active, ticks every half second, raising owner's minValue by 0.01 on each
 * tick and maxValue by 0.1 on every fourth tick.
 */
package com

import java.math.BigDecimal

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PriceChangeJob(
    private val owner: CalculatorScope
) {
    suspend fun invoke(scope: CoroutineScope) {
        var timeCounted = 0.0

        while (scope.isActive) {
            delay(0.5.seconds)

            // 0.5 is exact in binary floating point, so four ticks sum to exactly 2.0 and the
            // equality check below matches.
            timeCounted += 0.5
            owner.minValue.value += BigDecimal("0.01")

            // the upper value moves once every two seconds
            if (timeCounted == 2.0) {
                timeCounted = 0.0
                owner.maxValue.value += BigDecimal("0.1")
            }
        }
    }
}
