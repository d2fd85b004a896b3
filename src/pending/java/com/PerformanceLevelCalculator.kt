/*
 * Combines benchmark results into one level using a weighted average. UNKNOWN entries are dropped.
 * For example, levels 2 and 3 at weight 1 give 2.5, which floors to 2. Zero total weight gives a
 * score of 0. A score that matches no level returns UNKNOWN.
 */
package com

import com.blinkit.droiddex.constants.PerformanceLevel
import kotlin.math.floor
import kotlin.math.roundToInt

object PerformanceLevelCalculator {
    @JvmStatic
    fun calculateLevel(benchmarkResults: ArrayList<Pair<PerformanceLevel, Float>>): PerformanceLevel {
        val validResults = benchmarkResults.filter { (level, _) ->
            level != PerformanceLevel.UNKNOWN
        }

        var totalWeight = 0f
        var totalScore = 0f

        for ((level, weight) in validResults) {
            totalScore += level.level * weight
            totalWeight += weight
        }

        val finalScore = if (totalWeight == 0f) 0 else floor(totalScore / totalWeight).roundToInt()

        return PerformanceLevel.entries.find {
            it.level == finalScore
        } ?: PerformanceLevel.UNKNOWN
    }
}
