/*
 * Adapts a flow of quote and account pairs into PriceQuotes UI actions, adding the owner's current
 * instruments to each one.
 */
package com

import com.TabBarEvent as UiAction
import kotlinx.coroutines.flow.FlowCollector

class InitOpenPositionsMapCollector<T>(
    private val downstream: FlowCollector<UiAction.PriceQuotes>,
    private val owner: InitOpenPositionsCommandHandler,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: any value that is not a Pair throws ClassCastException here.
        val pair = value as Pair<List<Quote?>, String>
        val (quotes, account) = pair
        val instruments = owner.state.instruments
        downstream.emit(UiAction.PriceQuotes(instruments, account, quotes))
    }
}
