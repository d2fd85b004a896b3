package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

// OrderItemFactory's (the graph's orders repository) list of the primary account's pending orders as
// list rows, and the names its first-commit files call that no file holds.

/**
 * The primary account's pending orders as rows: the trades stream's orders (its lists, and the orders placed, changed
 * or gone since) are mapped by [emitPendingOrders] (the orders with their instruments, then again on every quote of
 * their symbols). Shared while observed and for a second after.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun pendingOrderItems(factory: OrderItemFactory): StateFlow<List<DealContract.PositionData>> =
    factory.tracker.selectedAccountFlow.flatMapLatest { account ->
        if (account == null) {
            emptyFlow()
        } else {
            val instruments = factory.clock.loadInstrumentsAndFavorites(account.id, account.serverId, account.server)
                .dataOrNull.orEmpty()
                .associateTo(LinkedHashMap()) { it.instrument.symbol to it.instrument }
            factory.symbols.observePendingMerged(accountId = account.id, serverId = account.id, isDemo = true).transformLatest { orders ->
                emitPendingOrders(PendingOrdersStreamResponse(null, null, 0L, "", orders, null), factory, instruments)
            }
        }
    }.let {
        @Suppress("UNCHECKED_CAST")
        (it as Flow<List<DealContract.PositionData>>)
            .stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.WhileSubscribed(1_000), emptyList())
    }

/** The order's symbol as text (Java reads a value-class property through this). */
val PendingOrderResponse.symbolText: String
    get() = symbol.value

/** The quotes of [symbols] (cached ones first, then live ones). */
fun QuotesStore.observe(symbols: List<InstrumentSymbol>): InstrumentQuotesFlow = subscribeAll(symbols)

/** The orders and positions lists' rows. */
class DealContract {
    /** One pending order as the orders list and the cancel sheet show it. */
    data class PositionData(
        val id: Long,
        val symbol: String,
        val displayName: String,
        val digits: Int,
        val typeName: String,
        val type: OrderType,
        val volume: String,
        val volumeValue: BigDecimal,
        val hasTakeProfit: Boolean,
        val hasStopLoss: Boolean,
        val currentPrice: String,
        val pendingPrice: String,
        val date: Date,
        val priceValue: Double,
        val description: String,
        val chartLabel: String,
    ) : TabBarUiState.Row

    /**
     * The pending orders list's state of its rows (PositionComposablesKt): the room left under the last row and the
     * row picked (Expanded: the order whose cancel sheet is open).
     */
    sealed interface Spacing {
        data object Collapsed : Spacing
        data class Expanded(val orderId: Long) : Spacing
        data object Custom : Spacing
        data object Hidden : Spacing
    }

    /**
     * One open position as the positions list shows it (the onboarding's demo deal is one): its type
     * name and side, volume, open and current price texts, profit (value, text, sign) and open time.
     */
    data class Deal(
        val id: Long,
        val symbol: String,
        val displayName: String,
        val digits: Int,
        val typeName: String,
        val direction: TradeDirection,
        val volume: String,
        val volumeValue: BigDecimal,
        val hasTakeProfit: Boolean,
        val hasStopLoss: Boolean,
        val openPrice: String,
        val currentPrice: String,
        val profitValue: BigDecimal,
        val profit: String,
        val profitSign: Int,
        val priceValue: Double,
        val description: String,
        val openTime: Long,
    ) : TabBarUiState.Row
}

/** How the rows are ordered. */
enum class PositionSorting { Date }

/** Orders rows by [sorting]: by date, oldest first. */
class PositionComparator(private val sorting: PositionSorting) : Comparator<DealContract.PositionData> {
    override fun compare(first: DealContract.PositionData, second: DealContract.PositionData): Int = when (sorting) {
        PositionSorting.Date -> first.date.compareTo(second.date)
    }
}
