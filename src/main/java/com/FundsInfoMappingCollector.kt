package com

import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] wrapper that intercepts funds emissions, formats the monetary
 * fields with the symbol of the emission's currency, then forwards the formatted
 * emission downstream. The year profit, year profit percent and leverage are only
 * filled in when [FundsInfo.includePercent] is set.
 */
class FundsInfoMappingCollector(
    private val upstream: FlowCollector<FundsAction>,
) : FlowCollector<FundsInfo> {
    override suspend fun emit(value: FundsInfo) {
        // One symbol from the emission's currency is reused for every monetary field below.
        val currencySymbol = CurrencySymbols.getCurrencySymbol(value.currency)
        val formattedBalance = value.balance.formatAmount(currencySymbol)
        val formattedEquity = value.equity.formatAmount(currencySymbol)
        val formattedCurrentMonthProfit = value.currentMonthProfit.formatAmount(currencySymbol)
        // Zero is tested with compareTo because BigDecimal equals also compares scale, so 0.00
        // would not equal ZERO.
        val noData = value.currentMonthProfit.compareTo(BigDecimal.ZERO) == 0
        // When includePercent is false, takeIf yields null and orEmpty turns it into an empty
        // string, so the field is blank rather than null.
        val formattedCurrentYearProfit = value.currentYearProfit
            .formatAmount(currencySymbol)
            .takeIf { value.includePercent }
            .orEmpty()
        val formattedCurrentMonthProfitPercent = NumberFormatter.format(value.currentMonthProfitPercent.toString())
        // The year percent goes through NumberFormatter without the currency symbol, like the
        // month percent.
        val formattedCurrentYearProfitPercent = NumberFormatter.format(value.currentYearProfitPercent.toString())
            .takeIf { value.includePercent }
            .orEmpty()
        // Leverage is formatted with zero decimals, so it is shown as a whole number.
        val formattedLeverage = value.leverage
            .formatAmount(currencySymbol, decimals = 0)
            .takeIf { value.includePercent }
            .orEmpty()

        val formatted = FundsUiState.Info(
            balance = formattedBalance,
            equity = formattedEquity,
            currentMonthProfit = formattedCurrentMonthProfit,
            noData = noData,
            currentYearProfit = formattedCurrentYearProfit,
            currentMonthProfitPercent = formattedCurrentMonthProfitPercent,
            currentYearProfitPercent = formattedCurrentYearProfitPercent,
            leverage = formattedLeverage,
        )

        // Forward the formatted FundsInfo to the downstream collector.
        upstream.emit(FundsAction.FundsInfoLoaded(formatted))
    }
}
