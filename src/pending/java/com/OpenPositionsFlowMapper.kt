package com

import java.math.BigDecimal

class OpenPositionsFlowMapper<T>(
    val upstream: ValueCollector<Any?>,
    val openPositions: MutableMap<Any?, PositionMetrics.Entry>,
    val positionCalculator: PositionMetricsCalculator,
    val account: AccountRef,
    val snapshotTime: Long,
    val serverName: String,
    val currency: String,
    val positions: List<Any?>,
    val prices: Map<Any?, Any?>
) : ValueCollector<Any?> {

    /**
     * Each value must be a TradingSnapshot, or the cast throws.
     */
    override suspend fun emit(value: Any?) {
        val up = value as TradingSnapshot
        
        // 1. Merge the freshly calculated per-position metrics into the shared map
        openPositions.putAll(
            positionCalculator.calculate(account.id, snapshotTime, serverName, currency, up, positions, prices)
        )
        
        // 2. Check if any position has no profit yet
        val missingPriceKey = openPositions.values.any { it.profit == null }
        
        // The emitted map is a copy, so later snapshots do not change what was already sent.
        val formattedOpenPositions = openPositions.toMap()
        val accIdForCalculator = this.account.id
        
        // 3. Sum the profits, counting missing ones as zero
        var runningTotalProfit = BigDecimal.valueOf(0L)
        for (pos in openPositions.values) {
            val addend = pos.profit ?: BigDecimal.ZERO
            runningTotalProfit = runningTotalProfit.add(addend)
        }
        
        // The total is only reported when every position has a profit
        val profits: BigDecimal? = if (!missingPriceKey) runningTotalProfit else null
        
        val hasPositions = this.positions.isNotEmpty()
        val aDecimalZero2 = BigDecimal.ZERO
        
        val sanityCheckOutput = OpenPositionsInfo(
            accIdForCalculator,
            formattedOpenPositions,
            profits,
            hasPositions,
            aDecimalZero2,
            aDecimalZero2,
            aDecimalZero2,
            aDecimalZero2,
            this.currency
        )
        
        upstream.emit(sanityCheckOutput)
    }
}
