/*
 * Computes live profit and loss for the selected account's open positions, and initial margin for
 * a prospective trade. Both figures are converted into the account currency through chains of
 * exchange-rate quotes. pnlState combines the account list, the selected account, the latest quote
 * and the raw positions. On each emission it loads the account's symbols, which are cached for one
 * account at a time, and recomputes through calculatePnl only the positions that the quote
 * touches. It then merges the results over the previously published values. Rate chains come from
 * resolveRateMode and are memoised per account currency and symbol: one map for profit conversion
 * and one for margin conversion.
 */
package com

import android.util.Log
import com.CalculationMode as CalcMode
import com.MathConstants.MATH_CONTEXT as pnlMathContext
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.TradeDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap

class PnlCalculator(
    val instruments: TradingStreamHandler,
    val quotes: QuotesStore,
    private val settings: AccountsRepository,
    private val symbolSource: MarketsRepo,
) {
    /**
     * Profit-currency chains keyed by account currency and symbol, filled by getDirectRateMode and
     * getRateSymbols and never cleared here. Accounts with the same currency share entries.
     * collectPositionPnl also reads this map to decide which positions a quote affects.
     */
    private val directRateModes: ConcurrentHashMap<Pair<String, InstrumentSymbol>, InstrumentQuote> = ConcurrentHashMap()
    /**
     * Margin-currency chains with the same key shape, filled only by getInverseRateMode; kept
     * apart because resolveRateMode gives a different chain when isBuy is false.
     */
    private val inverseRateModes: ConcurrentHashMap<Pair<String, InstrumentSymbol>, InstrumentQuote> = ConcurrentHashMap()
    /**
     * Built on first access; stateIn with Eagerly starts collecting on Dispatchers.Default at once
     * and keeps collecting, with PnlState() as the value until the first emission.
     */
    val pnlState: StateFlow<PnlState> by lazy {
        // combine emits nothing until each of the four flows has emitted once, then emits again
        // whenever any one of them changes.
        combine(
            settings.accountsFlow,
            settings.selectedAccountFlow,
            quotes.hookQuote(),
            instruments.positions,
        ) { allAccounts, selectedAccount, latestQuote, rawPositions ->
            if (selectedAccount == null || latestQuote == null) {
                // Without a selected account or any quote yet, every account is listed with empty
                // positions and no stale span.
                PnlState(
                    positions = allAccounts.orEmpty().map { it.toSummary() }.toSet(),
                    staleTimespanMillis = null,
                    currentTime = System.currentTimeMillis(),
                )
            } else {
                // Loads and caches the symbol map before any P&L work, so calculatePnl's chain
                // lookups reuse the same snapshot.
                val allSymbols = loadAccountSymbols(
                    accountId = selectedAccount.id,
                    serverId = selectedAccount.serverId,
                    server = selectedAccount.server,
                )
                // Only quote-affected positions are recomputed. In previousPositions + it the
                // right side wins, so fresh values replace old ones. Example: with positions 1, 2
                // and 3, a quote touching only 1, and earlier entries for 1 and 2, the result
                // holds a new 1 and the old 2, while 3 stays absent until a relevant quote
                // arrives.
                val positions = collectPositionPnl(
                    calculator = this,
                    accountId = selectedAccount.id,
                    serverId = selectedAccount.serverId,
                    server = selectedAccount.server,
                    currency = selectedAccount.currency,
                    latestQuote = latestQuote,
                    rawPositions = rawPositions,
                    allSymbols = allSymbols,
                ).toMap().let { previousPositions(selectedAccount.id, rawPositions) + it }
                // Once a quote is available, only the selected account appears in the published
                // set.
                PnlState(
                    positions = setOf(selectedAccount.toSummary().copy(openPositions = positions)),
                    staleTimespanMillis = quotes.getStaleTimespanMillis(latestQuote),
                    currentTime = System.currentTimeMillis(),
                )
            }
        }.stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, PnlState())
    }

    /**
     * Single-entry cache for symbols; a request for a different account discards it.
     */
    private var accountSnapshot: AccountSnapshot? = null

    /** Whether each P&L calculation is written to the log (Log.w "PnL.calculation"): off. */
    private val isEnabled = false

    /**
     * Returns the last published entries for this account, limited to ids still present in
     * rawPositions, so closed positions drop out while unchanged ones keep their earlier P&L.
     */
    private fun previousPositions(accountId: Long, rawPositions: List<PositionResponse>): Map<Long, PnlState.Position> {
        val ids = rawPositions.map { it.id }.toSet()
        return pnlState.value.positions.firstOrNull { it.accountId == accountId }
            ?.openPositions.orEmpty().filterKeys { it in ids }
    }

    /**
     * Calculate P&L of the position or order in the account currency.
     *
     * @param isSell Is position SELL or order SELL_LIMIT | SELL_STOP.
     * @param price Order price ?: position price.
     * @param basePrice The price from which we determine profit/loss, e.g. take profit/stop loss order price.
     * If null, the current quote is used.
     * @param isForTakeProfitOrStopLoss If P&L is calculated for a take profit or stop loss level.
     */
    suspend fun calculatePnl(
        accountId: Long,
        serverId: Long,
        server: String,
        currency: String,
        instrument: InstrumentResponse,
        isSell: Boolean,
        price: BigDecimal,
        volume: BigDecimal,
        swap: BigDecimal = BigDecimal.ZERO,
        isForTakeProfitOrStopLoss: Boolean = false,
        basePrice: BigDecimal? = null,
    ): BigDecimal? {
        // With basePrice both sides are the base; otherwise the result is null when the instrument
        // has no quote.
        val (bid: BigDecimal, ask: BigDecimal) = if (basePrice != null) {
            basePrice to basePrice
        } else {
            val quote = quotes.findQuote(instrument.symbol) ?: return null
            quote.bidPrice to quote.askPrice
        }
        val rateMode = getDirectRateMode(
            instrument = instrument,
            accountId = accountId,
            serverId = serverId,
            server = server,
            currency = currency,
        )
        // This local list shadows the quotes store, which is why the store is reached through
        // this.quotes.
        val quotes = rateMode.symbols().mapNotNull {
            this.quotes
                .findQuote(it)
        }
        // Any missing quote yields null, so conversion never runs with a partial chain; for a
        // cross chain with two symbols and one quote, 1 < 2 returns null.
        if (quotes.size < rateMode.symbols().size) return null

        // The builder is always created, but it is filled and logged only when isEnabled, which is
        // false here.
        val sb = StringBuilder("PnL calculation:\n")
            .apply {
                if (isEnabled) {
                    if (isForTakeProfitOrStopLoss) append("(for take profit or stop loss):\n")
                    append("isSell: $isSell").append('\n')
                    append("symbol: ${instrument.symbol}").append('\n')
                    append("account.currency: $currency").append('\n')
                    append("currencyProfit: ${instrument.profit}").append('\n')
                    append("currencyBase: ${instrument.currencyBase}").append('\n')
                    append("price: $price").append('\n')
                    append("volume: $volume").append('\n')
                    if (basePrice != null) {
                        append("basePrice: $basePrice").append('\n')
                    } else {
                        append("quote: bid=$bid; ask=$ask").append('\n')
                    }
                    append("quotes: $quotes").append('\n')
                    append("rateMode: $rateMode").append('\n')
                }
            }

        // A position closes on the opposite side of the book: a buy exits at bid and a sell exits
        // at ask. For a take profit or stop loss level, price is the level and bid/ask both carry
        // the base (the entry), so the sign flips relative to the open-position branches.
        val diff: BigDecimal = when {
            // Example: a sell entered at 1.2000 with take profit at 1.1900 gives bid - price =
            // 0.0100; a buy entered at 1.2000 with take profit at 1.2100 gives price - ask =
            // 0.0100.
            isForTakeProfitOrStopLoss -> {
                if (isSell) {
                    if (isEnabled) sb.append("($bid[bid] - $price[price])")
                    bid - price
                } else {
                    if (isEnabled) sb.append("(($price[price] - $ask[ask])")
                    price - ask
                }
            }
            // Example: a sell opened at 1.1000 with ask 1.1050 gives 1.1000 - 1.1050 = -0.0050, a
            // loss.
            isSell -> {
                if (isEnabled) sb.append("(($price[price] - $ask[ask])")
                price - ask
            }
            else -> {
                if (isEnabled) sb.append("($bid[bid] - $price[price])")
                bid - price
            }
        }

        val calcMode = instrument.calcMode

        val digits = instrument.digits
        val contractSize = instrument.contractSize
        val tickSize = instrument.tickSize

        // calcMode chooses the formula; each branch yields the value in account currency with swap
        // added, and UNKNOWN yields null.
        val pnl = when (calcMode) {
            // Example: diff 0.0050 × contract 100000 × volume 0.1 = 50, rounded to 5 digits, times
            // rate 1, plus swap.
            CalcMode.FOREX -> {
                var pnlValue = diff.multiply(contractSize, pnlMathContext).multiply(volume, pnlMathContext)
                if (isEnabled) sb.append(" * $contractSize * $volume)")

                if (isEnabled) sb.append(".ToFixed($digits)")
                val diffRate: BigDecimal
                // FOREX picks the rate by trade side: a sell uses the bid rate, a buy the ask
                // rate.
                if (isSell) {
                    if (isEnabled) sb.append(" * ${rateMode.bidDescription(quotes)}")
                    diffRate = rateMode.bidRate(quotes)
                } else {
                    if (isEnabled) sb.append(" * ${rateMode.askDescription(quotes)}")
                    diffRate = rateMode.askRate(quotes)
                }
                // Only FOREX rounds to the instrument's digits before conversion, using HALF_UP.
                pnlValue = pnlValue.setScale(digits.toInt(), RoundingMode.HALF_UP)

                if (isEnabled) sb.append(" + $swap")
                pnlValue.multiply(diffRate, pnlMathContext).add(swap)
            }
            CalcMode.CRYPTO -> {
                val pnlValue = diff.multiply(contractSize, pnlMathContext).multiply(volume, pnlMathContext)
                if (isEnabled) sb.append(" * $contractSize * $volume)")

                val diffRate: BigDecimal
                // CRYPTO picks the rate by the sign of the raw value: a positive value uses the
                // bid rate, and zero or negative uses the ask rate.
                if (pnlValue > BigDecimal.ZERO) {
                    if (isEnabled) sb.append(" * ${rateMode.bidDescription(quotes)}")
                    diffRate = rateMode.bidRate(quotes)
                } else {
                    if (isEnabled) sb.append(" * ${rateMode.askDescription(quotes)}")
                    diffRate = rateMode.askRate(quotes)
                }

                if (isEnabled) sb.append(" + $swap")
                pnlValue.multiply(diffRate, pnlMathContext).add(swap)
            }
            CalcMode.STOCK_CFD -> {
                // STOCK_CFD scales by tickSize, not contractSize; the rate choice then follows the
                // CRYPTO branch.
                val pnlValue = diff.multiply(tickSize, pnlMathContext).multiply(volume, pnlMathContext)
                if (isEnabled) sb.append(" * $contractSize * $volume)")

                val diffRate: BigDecimal
                if (pnlValue > BigDecimal.ZERO) {
                    if (isEnabled) sb.append(" * ${rateMode.bidDescription(quotes)}")
                    diffRate = rateMode.bidRate(quotes)
                } else {
                    if (isEnabled) sb.append(" * ${rateMode.askDescription(quotes)}")
                    diffRate = rateMode.askRate(quotes)
                }

                if (isEnabled) sb.append(" + $swap")
                pnlValue.multiply(diffRate, pnlMathContext).add(swap)
            }
            // Unsupported modes log at VERBOSE and return null to the caller.
            CalcMode.UNKNOWN -> {
                Logger.logTagged(Log.VERBOSE, "FinancialMetricsManager", null) {
                    "calculatePnl: calc mode ${instrument.calcMode} is not implemented for ${instrument.symbol}"
                }
                null
            }
        }
        if (pnl == null) return null
        // Swap is added before this final rounding to two decimals with HALF_UP.
        return pnl.setScale(2, RoundingMode.HALF_UP)
            .also { if (isEnabled) sb.append(" = $it") }
            .also { if (isEnabled) Log.w("PnL.calculation", sb.toString()) }
    }

    /**
     * @return InitialMargin (IM)
     */
    suspend fun calculateCharge(
        account: Account,
        instrument: InstrumentResponse,
        volume: BigDecimal,
        isSell: Boolean,
    ): BigDecimal? {
        // Margin needs the instrument's own quote; without it the result is null.
        val quote = quotes.findQuote(instrument.symbol) ?: return null
        val rateMode = getInverseRateMode(
            instrument = instrument,
            accountId = account.id,
            serverId = account.serverId,
            server = account.server,
            currency = account.currency,
        )
        val quotes = rateMode.symbols().mapNotNull {
            this.quotes
                .findQuote(it)
        }
        // As in calculatePnl, a missing quote in the margin-currency chain yields null.
        if (quotes.size < rateMode.symbols().size) return null

        // A sell uses the bid for both the conversion rate and the instrument price, a buy uses
        // the ask for both.
        val price = if (isSell) rateMode.bidRate(quotes) else rateMode.askRate(quotes)

        val value = if (isSell) quote.bidPrice else quote.askPrice

        // The initial margin coefficient depends on the side.
        val initialMargin = if (isSell) instrument.marginInitialSell else instrument.marginInitialBuy

        val calculationMode = instrument.calcMode

        val contractSize = instrument.contractSize

        val margin = when (calculationMode) {
            // Example: volume 1 × contract 100000 ÷ leverage 100 × coefficient 1 × rate 1 =
            // 1000.00. A leverage of zero makes BigDecimal.divide throw ArithmeticException.
            CalcMode.FOREX -> volume.multiply(contractSize, pnlMathContext)
                .divide(BigDecimal.valueOf(account.leverage), pnlMathContext)
                .multiply(initialMargin, pnlMathContext)
                .multiply(price, pnlMathContext)

            // Ignores leverage and uses the live price; volume 0.5 × contract 1 × price 30000 ×
            // coefficient 1 × rate 1 = 15000.00.
            CalcMode.CRYPTO -> volume.multiply(contractSize, pnlMathContext)
                .multiply(value, pnlMathContext)
                .multiply(initialMargin, pnlMathContext)
                .multiply(price, pnlMathContext)

            // Uses the instrument's marginInitial per unit of volume with no price or contract
            // size.
            CalcMode.STOCK_CFD -> volume.multiply(instrument.marginInitial, pnlMathContext)
                .multiply(initialMargin, pnlMathContext)
                .multiply(price, pnlMathContext)

            CalcMode.UNKNOWN -> {
                Logger.logTagged(Log.VERBOSE, "FinancialMetricsManager", null) {
                    "calculateCharge: calc mode ${instrument.calcMode} is not implemented for ${instrument.symbol}"
                }
                null
            }
        }

        // Null only for UNKNOWN mode.
        return margin?.setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Get all symbols of the account, cached for the last requested account.
     */
    private suspend fun loadAccountSymbols(
        accountId: Long,
        serverId: Long,
        server: String,
    ): Map<InstrumentSymbol, InstrumentResponse> {
        // Copied into a local so the same snapshot receives the loaded symbols even if the field
        // is replaced during the suspend call.
        var snapshot: AccountSnapshot? = accountSnapshot
        if (snapshot == null || snapshot.accountId != accountId) {
            snapshot = AccountSnapshot(accountId)
            accountSnapshot = snapshot
        }
        // A failed load still caches an empty map, so no retry happens until a different account
        // is requested.
        return snapshot.symbols ?: run {
            symbolSource.loadInstrumentsAndFavorites(
                accountId = accountId,
                serverId = serverId,
                server = server,
            )
                .dataOrNull
                .orEmpty()
                .map(MarketsRepo.InstrumentFavorite::instrument)
                .associateBy { it.symbol }
                .also { snapshot.symbols = it }
        }
    }

    /**
     * Get the appropriate chain of exchange rates between profit currency and account currency.
     * @return is not null. In case of errors, returns [InstrumentQuote.Identity].
     */
    private suspend fun getDirectRateMode(
        instrument: InstrumentResponse,
        accountId: Long,
        serverId: Long,
        server: String,
        currency: String,
    ): InstrumentQuote {
        val key = currency to instrument.symbol
        // The cache is keyed by the account currency and the symbol.
        val rateMode = directRateModes[key]
        // Cache hit; otherwise the chain is resolved against the account's symbols.
        if (rateMode != null) return rateMode

        // When two callers resolve at once, putIfAbsent keeps the first stored chain and both
        // return it.
        return resolveRateMode(
            instrument = instrument,
            symbols = loadAccountSymbols(
                accountId = accountId,
                serverId = serverId,
                server = server,
            ),
            currency = currency,
            isBuy = true,
        )
            .let { newRateMode -> directRateModes.putIfAbsent(key, newRateMode) ?: newRateMode }
    }

    /**
     * Get the appropriate chain of exchange rates between margin currency and account currency.
     * @return is not null. In case of errors, returns [InstrumentQuote.Identity].
     */
    private suspend fun getInverseRateMode(
        instrument: InstrumentResponse,
        accountId: Long,
        serverId: Long,
        server: String,
        currency: String,
    ): InstrumentQuote {
        // Same key shape as the direct cache, but a separate map because the chains differ.
        val key = currency to instrument.symbol
        val rateMode = inverseRateModes[key]
        if (rateMode != null) return rateMode

        // isBuy = false makes resolveRateMode convert from the margin currency.
        return resolveRateMode(
            instrument = instrument,
            symbols = loadAccountSymbols(
                accountId = accountId,
                serverId = serverId,
                server = server,
            ),
            currency = currency,
            isBuy = false,
        )
            .let { newRateMode ->
                inverseRateModes.putIfAbsent(key, newRateMode) ?: newRateMode
            }
    }

    /**
     * Get the symbols whose quotes are required to convert the profit of [instrument]
     * into the account currency.
     */
    suspend fun getRateSymbols(
        account: Account,
        instrument: InstrumentResponse,
    ): List<InstrumentSymbol> {
        // Reads the repository directly instead of loadAccountSymbols, leaving the single-account
        // snapshot untouched.
        val instruments = symbolSource.loadInstrumentsAndFavorites(
            accountId = account.id,
            serverId = account.serverId,
            server = account.server,
        )
            .dataOrNull
            .orEmpty()
            .map(MarketsRepo.InstrumentFavorite::instrument)
            .associateBy { it.symbol }

        val key = account.currency to instrument.symbol
        // Shares the direct cache with getDirectRateMode, so a chain resolved here is reused by
        // calculatePnl and by collectPositionPnl's filter.
        val rateSymbols = directRateModes[key]
            ?: resolveRateMode(
                instrument = instrument,
                symbols = instruments,
                currency = account.currency,
                isBuy = true,
            )
            .let { rateMode ->
                directRateModes.putIfAbsent(key, rateMode) ?: rateMode
            }
        return rateSymbols.symbols()
    }

    /**
     * collectPositionPnl filters on directRateModes, so a position whose chain is not yet cached
     * reacts only to its own symbol's quote. toSummary moves balance, credit and equity two
     * decimal places left, so 123456 becomes 1234.56, and sets hasOrders when readBalance() is
     * positive.
     */
    companion object {
        /**
         * Recalculates P&L of the positions affected by [latestQuote].
         */
        private suspend fun collectPositionPnl(
            calculator: PnlCalculator,
            accountId: Long,
            serverId: Long,
            server: String,
            currency: String,
            latestQuote: Quote,
            rawPositions: List<PositionResponse>,
            allSymbols: Map<InstrumentSymbol, InstrumentResponse>,
        ): List<Pair<Long, PnlState.Position>> =
            rawPositions.filter { position ->
                position.symbol == latestQuote.symbol ||
                        (calculator.directRateModes[currency to position.symbol]
                            ?.symbols()
                            ?.contains(latestQuote.symbol) == true)
            }.map { position ->
                val instrument = allSymbols[position.symbol]
                // A position whose symbol is absent from the account's instruments gets zero
                // values and precision 0 without any calculation.
                if (instrument == null) {
                    position.id to PnlState.Position(
                        0L,
                        position,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                    )
                } else {
                    // typedPrice is the closing side: bid for a buy, ask for a sell, zero for any
                    // other type, and null when there is no quote.
                    val quote = calculator.quotes.findQuote(instrument.symbol)
                    val typedPrice = quote?.let {
                        when (position.type) {
                            TradeDirection.BUY -> it.bidPrice
                            TradeDirection.SELL -> it.askPrice
                            else -> BigDecimal.ZERO
                        }
                    }

                    val precision = instrument.digits
                    // pnl stays null when a quote or a chain quote is missing, or when the mode is
                    // unknown.
                    val pnl: BigDecimal? = calculator.calculatePnl(
                        accountId = accountId,
                        serverId = serverId,
                        server = server,
                        currency = currency,
                        instrument = instrument,
                        isSell = position.type == TradeDirection.SELL,
                        price = position.price,
                        volume = position.volume,
                        swap = position.swap,
                    )
                    position.id to PnlState.Position(
                        precision,
                        position,
                        pnl,
                        typedPrice,
                        quote?.bidPrice,
                        quote?.askPrice,
                    )
                }
            }

        /**
         * Logs the exception without throwing and substitutes Identity for the missing leg.
         */
        private fun missingCrossRate(currency: String, symbol: InstrumentSymbol): InstrumentQuote {
            "Could not found ${currency}USD or USD$currency symbols for cross conversion of $symbol"
                .let { Logger.log(Log.WARN, null, IllegalStateException(it), null) }
            return InstrumentQuote.Identity
        }

        /**
         * Get the appropriated chain of exchange rates between profit (or margin) currency and account currency.
         * @return is not null. When a cross rate is missing, its leg is [InstrumentQuote.Identity].
         */
        fun resolveRateMode(
            instrument: InstrumentResponse,
            symbols: Map<InstrumentSymbol, InstrumentResponse>,
            currency: String,
            isBuy: Boolean,
        ): InstrumentQuote {
            // Currencies in this set are converted as USD.
            val accountCurrency = if (currency in usdAliasCurrencies) "USD" else currency
            // The margin currency is the instrument's base currency.
            val marginCurrency = instrument.currencyBase
            val symbol = instrument.symbol
            // For margin chains the source currency is the margin currency itself.
            val profitCurrency = if (isBuy) instrument.profit else marginCurrency
            // Order of attempts: same currency gives Identity; otherwise a direct pair, an inverse
            // pair, then a cross through USD.
            val result = when (accountCurrency) {
                profitCurrency -> InstrumentQuote.Identity
                // Reachable only when isBuy is true, because otherwise profitCurrency equals
                // marginCurrency and the Identity branch wins. It then uses the pair built from
                // profit and margin currencies inversely, when that pair exists.
                marginCurrency -> {
                    if (MarketService.concatSymbols(profitCurrency, marginCurrency) in symbols) {
                        InstrumentQuote.Inverse(MarketService.concatSymbols(profitCurrency, marginCurrency))
                    } else {
                        null
                    }
                }
                else -> null
            } ?: when {
                // Example: with JPY profit and a USD account, a pair built as JPY then USD is
                // tried as Direct, then one built as USD then JPY as Inverse.
                MarketService.concatSymbols(profitCurrency, accountCurrency) in symbols -> {
                    InstrumentQuote.Direct(MarketService.concatSymbols(profitCurrency, accountCurrency))
                }
                MarketService.concatSymbols(accountCurrency, profitCurrency) in symbols -> {
                    InstrumentQuote.Inverse(MarketService.concatSymbols(accountCurrency, profitCurrency))
                }
                else -> {
                    // First leg converts the profit currency to USD, preferring a Direct
                    // profit/USD pair over an Inverse USD/profit pair.
                    val legQuote2 =
                        MarketService.concatSymbols(profitCurrency, "USD")
                            .takeIf { it in symbols }
                            ?.let { InstrumentQuote.Direct(it) }
                            ?: InstrumentSymbol("USD$profitCurrency")
                                .takeIf { it in symbols }
                                ?.let { InstrumentQuote.Inverse(it) }
                            ?: missingCrossRate(profitCurrency, symbol)
                    // Second leg converts USD to the account currency, preferring Inverse
                    // account/USD over Direct USD/account.
                    val legQuote1 =
                        MarketService.concatSymbols(accountCurrency, "USD")
                            .takeIf { it in symbols }
                            ?.let { InstrumentQuote.Inverse(it) }
                            ?: InstrumentSymbol("USD$accountCurrency")
                                .takeIf { it in symbols }
                                ?.let { InstrumentQuote.Direct(it) }
                            ?: missingCrossRate(accountCurrency, symbol)
                    // The profit leg is passed first and the account leg second.
                    InstrumentQuote.Cross(legQuote2, legQuote1)
                }
            }
            return result
        }

        /**
         * Summary of the account without positions.
         */
        fun Account.toSummary() = OpenPositionsInfo(
            accountId = id,
            openPositions = emptyMap(),
            openPositionsSummaryPnl = null,
            hasOrders = readBalance() > BigDecimal.ZERO,
            balance = BigDecimal.valueOf(balance).movePointLeft(2),
            credit = BigDecimal.valueOf(credit).movePointLeft(2),
            margin = readBalance(),
            accountEquity = (platform?.equity?.let { BigDecimal.valueOf(it) } ?: BigDecimal.ZERO).movePointLeft(2),
            currency = currency,
        )
    }
}
