package com

class ChartStreamController(
    onDispatch: OrderStateReducer,
    storeSubscriber: StoreReducer,
    loggingHandler: StoreMiddleware,
    stateListener: StoreSubscriber,
    scopeProvider: StoreLogger,
    streamConfig: StreamConfig,
    dispatcher: CrashlyticsRequestHelper,
    appContainer: AppContainer,
) : CloseableViewModel() {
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

    init {
        // The store must be bound to the view model scope before the first dispatch below.
        store.init(ViewModelScopes.scopeOf(this))
        val instrumentinfo: InstrumentInfo = appContainer.instrumentComponent.instrumentInfo()
        // Loading begins with the current instrument id, read once at construction.
        store.dispatch(OrderAction.StoreActionInit(instrumentinfo.id))
    }
}
