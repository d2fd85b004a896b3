package com

import androidx.lifecycle.ViewModel
import com.AnalyticsTracker as CrashlyticsRequestHelper
import com.Binding as ViewModelScopes
import com.FakeInstrumentEffect as OrderEvent
import com.FakeInstrumentLoader as StoreReducer
import com.FakeInstrumentNavigator as StreamConfig
import com.FakeInstrumentReducer as OrderStateReducer
import com.FakeMarginCalculator as StoreSubscriber
import com.FakeOrderHandler as StoreLogger
import com.FieldEditor as OrderState
import com.ProviderHandler as StoreMiddleware

class ChartStreamController(
    onDispatch: OrderStateReducer,
    storeSubscriber: StoreReducer,
    loggingHandler: StoreMiddleware,
    stateListener: StoreSubscriber,
    scopeProvider: StoreLogger,
    streamConfig: StreamConfig,
    dispatcher: CrashlyticsRequestHelper,
    appContainer: AppContainer,
) : ViewModel() {
    private val streamConfig: StreamConfig = streamConfig
    private val dispatcher: CrashlyticsRequestHelper = dispatcher
    /**
     * The store starts from a placeholder init state; middleware runs in the listed order:
     * subscriber, logging, listener, scope provider.
     */
    private val store: Store<OrderState, OrderAction, OrderAction, OrderEffect, OrderEvent> = Store(
        OrderState.StoreStateInit("TEST", "", "TEST", 0L, false, null, false),
        onDispatch,
        listOf(storeSubscriber, loggingHandler, stateListener, scopeProvider)
    )

    /** FakeInstrumentDestination's names: the store, the effect handler, the analytics. */
    val bindings get() = store
    val effectHandler get() = streamConfig
    val modifyP get() = dispatcher

    init {
        // The store must be bound to the view model scope before the first dispatch below.
        store.init(ViewModelScopes.scopeOf(this))
        val instrumentinfo: Account = appContainer.instrumentComponent.instrumentInfo()
        // Loading begins with the current instrument id, read once at construction.
        store.dispatch(OrderAction.AccountSelected(instrumentinfo.id))
    }
}
