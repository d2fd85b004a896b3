/*
 * Snapshot of one account: its open positions, a nullable summary PnL and its money totals.
 */
package com

import com.PnlState as OpenPositions
import java.math.BigDecimal

/**
 * OpenPositions is an import alias for PnlState.
 */
data class OpenPositionsInfo(
    val accountId: Long,
    val openPositions: Map<Long, OpenPositions.Position>,
    val openPositionsSummaryPnl: BigDecimal?,
    val hasOrders: Boolean,
    val balance: BigDecimal,
    val credit: BigDecimal,
    val margin: BigDecimal,
    val accountEquity: BigDecimal,
    val currency: String
)
