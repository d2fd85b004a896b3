package com

class PromoCodeStoreViewModel(
    reducer: PromoCodeUpdate,
    commandHandler: PromoCodeCommandHandler,
    routes: RouteRegistry,
    screenNavigator: ScreenNavigator,
    private val dispatcher: PromoCodeDispatcher,
    private val resultsProvider: CrashlyticsRequestHelper,
) : CloseableViewModel() {
    private val navigation = NavigationController(screenNavigator, routes)
    private val store: Store<MarketsState, MarketsAction, MarketsAction, Any, PromoCodeEffect> = Store(
        state = MarketsState(),
        reducer = reducer,
        listOf(commandHandler)
    )

    /**
     * The store runs in this view model's scope. It is started before the Init action is
     * dispatched.
     */
    init {
        store.start(Binding.scopeOf(this))
        // Init carries null here, with MarketsState() as the starting state.
        store.dispatch(MarketsAction.Init(null))
    }
}
