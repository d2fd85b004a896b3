/*
 * Builds and runs the create-alert store for one instrument and exposes its live bid price. The
 * symbol comes from the navigation destination in saved state, and the current account's favorite
 * for that symbol, if found, supplies the initial ticker. The reducer is wrapped in
 * TrackingReducer together with the screen tracker, and quotes for the symbol feed priceState.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.CreateAlertEffect as Effect
import com.CreateAlertEvent as Event
import com.PriceAlertViewState as State
import com.pellaza.core.navigation2.BaseDestination
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CreatePriceAlertViewModel(
    savedStateHandle: SavedStateHandle,
    orderSettings: CreatePriceAlertReducer,
    instruments: CreateAlertInstrumentLoader,
    createAlertCommandHandler: CreatePriceAlertCommandHandler,
    alertScreenTracker: CreateAlertScreenTracker,
    quotesStore: QuotesStore,
    val navigator: CreatePriceAlertNavigator
) : BaseViewModel() {

    val store: Store<State, Event, Event, Any, Effect>

    val priceState: StateFlow<BigDecimal>

    /** The sheet's effects go to the navigator. */
    val initialState get() = navigator

    init {
        // Throws if the destination key is missing, and the cast below throws if the key holds
        // another destination type.
        val destination = requireNotNull(savedStateHandle.get<BaseDestination>("KEY_DESTINATION"))
        val symbol = (CreatePriceAlertDestination::instrumentSymbol)
            .get(destination as CreatePriceAlertDestination)
        val favorite = instruments.markets.findFavorite(
            instruments.accountSession.accountHolder.currentAccount().id,
            symbol
        )
        store = Store(
            State(instrumentTicker = favorite?.instrument?.symbol ?: symbol),
            TrackingReducer(orderSettings, alertScreenTracker),
            listOf(instruments, createAlertCommandHandler)
        )
        store.start(viewModelScope)
        // Started carries the raw symbol even when the initial ticker came from the favorite.
        store.dispatch(Event.Started(symbol))
        val quotes = quotesStore.subscribeSymbol(symbol)
        // Upstream quotes are collected only while priceState has subscribers; until a quote
        // arrives, it holds the bid price of the current quote.
        priceState = PriceFlow(quotes).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            quotesStore.quoteOf(symbol).bidPrice
        )
    }

    private class PriceFlow(private val instrument: Flow<Quote>) : Flow<BigDecimal> {
        override suspend fun collect(collector: FlowCollector<BigDecimal>) {
            instrument.collect {
                collector.emit(it.bidPrice)
            }
        }
    }
}
