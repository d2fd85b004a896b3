/*
 * Adds action's result for each input to total, starting from zero.
 */
package com

class Accumulator(
    val index: Int,
    val action: FloatTransformer
) {
    var total: Float = 0f

    suspend fun accumulate(f1: Float) {
        total += action(f1)
    }
}
