/*
 * A ViewModel that builds a Store from a fixed initial state, with onDispatch and a list of four
 * handlers. It starts the store on this ViewModel's scope and dispatches AccountSelected for the
 * account taken from the app container's instrument component.
 */
package com

import androidx.lifecycle.ViewModel
import com.Binding as ViewModelScopes
import com.InstrumentState as OrderState
import com.ProviderHandler as StoreMiddleware

class ChartStreamController(
    onDispatch: FakeInstrumentReducer,
    storeSubscriber: FakeInstrumentLoader,
    loggingHandler: StoreMiddleware,
    stateListener: FakeMarginCalculator,
    scopeProvider: FakeOrderHandler,
    streamConfig: FakeInstrumentNavigator,
    dispatcher: AnalyticsTracker,
    appContainer: AppContainer,
) : ViewModel() {
    private val streamConfig: FakeInstrumentNavigator = streamConfig
    private val dispatcher: AnalyticsTracker = dispatcher
    private val store: Store<OrderState, OrderAction, OrderAction, OrderEffect, FakeInstrumentEffect> = Store(
        OrderState.StoreStateInit("TEST", "", "TEST", 0L, false, null, false),
        onDispatch,
        listOf(storeSubscriber, loggingHandler, stateListener, scopeProvider)
    )

    /** FakeInstrumentDestination's names: the store, the effect handler, the analytics. */
    val bindings get() = store
    val effectHandler get() = streamConfig
    val modifyP get() = dispatcher

    init {
        // The store is initialized before it receives the first dispatch below.
        store.init(ViewModelScopes.scopeOf(this))
        val instrumentinfo: Account = appContainer.instrumentComponent.instrumentInfo()
        store.dispatch(OrderAction.AccountSelected(instrumentinfo.id))
    }
}
