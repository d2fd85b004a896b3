package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** What PnlCalculator reads under its own names from the stores it combines. */

/** The instrument's profit currency. */
val InstrumentResponse.profit: String
    get() = currencyProfit

/** The latest quote of [symbol], none before its first one. */
fun QuotesStore.findQuote(symbol: InstrumentSymbol): Quote? = findQuote(symbol.value)

/** The latest quote of any symbol (null before the first): each one is a reason to recompute. */
fun QuotesStore.hookQuote(): StateFlow<Quote?> = latestQuote

/** How long ago [quote] was made, by the app's clock (never negative). */
fun QuotesStore.getStaleTimespanMillis(quote: Quote): Long = (NtpClock.now() - quote.timestamp).coerceAtLeast(0L)

/** The selected (primary) account, none while no account is loaded (the empty primary has id 0). */
val AccountsRepository.selectedAccountFlow: Flow<Account?>
    get() = primaryAccountFlow.map { account -> account.takeIf { it.id != 0L } }

/** The account's funds on its trading platform (the first commit's AccountUtils.readBalance: the platform's balance). */
fun Account.readBalance(): BigDecimal = AccountUtils.readBalance(this)

/** Account currencies converted as USD (US cents). */
val usdAliasCurrencies: Set<String> = setOf("USC")

/** Instrument symbols built from two currency codes. */
object MarketService {
    fun concatSymbols(first: String, second: String): InstrumentSymbol = InstrumentSymbol(first + second)
}
