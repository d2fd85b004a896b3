package com

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

/**
 * The account's funds as the Funds tab's header shows them (FundsInfoMappingCollector formats them).
 * The profits and their percents and the leverage are shown only when [includePercent] is set.
 */
data class FundsInfo(
    val currency: String,
    val balance: BigDecimal,
    val equity: BigDecimal,
    val currentMonthProfit: BigDecimal = BigDecimal.ZERO,
    val currentYearProfit: BigDecimal = BigDecimal.ZERO,
    val currentMonthProfitPercent: BigDecimal = BigDecimal.ZERO,
    val currentYearProfitPercent: BigDecimal = BigDecimal.ZERO,
    val leverage: BigDecimal = BigDecimal.ZERO,
    val includePercent: Boolean = false,
)

/**
 * ConfigurationHandler's answer: each P&L state of the selected account (the summary that carries
 * its positions, else the only one) as its funds, formatted into FundsAction.FundsInfoLoaded.
 * (The first commit's SwitchingCollector variant 1, which the recovered text names for it.)
 */
class FundsInfoFlow(private val upstream: Flow<PnlState>) : Flow<FundsAction> {
    override suspend fun collect(collector: FlowCollector<FundsAction>) {
        upstream.mapNotNull { state ->
            val account = state.positions.firstOrNull { it.openPositions.isNotEmpty() } ?: state.positions.singleOrNull()
            account?.let { FundsInfo(it.currency, it.balance, it.accountEquity) }
        }.collect(FundsInfoMappingCollector(collector))
    }
}

/** The amount after [currencySymbol], with [decimals] decimals cut toward zero, e.g. "-$1,234.50". */
fun BigDecimal.formatAmount(currencySymbol: String, decimals: Int = 2): String {
    val pattern = if (decimals > 0) "#,##0." + "0".repeat(decimals) else "#,##0"
    val text = DecimalFormat(pattern).apply { roundingMode = RoundingMode.DOWN }.format(abs())
    return (if (signum() < 0) "-" else "") + currencySymbol + text
}
