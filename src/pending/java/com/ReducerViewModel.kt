package com

class ReducerViewModel(
    settings: BonusCenterSettings,
    bonusHandler: BonusCommandHandler,
    informerHandler: BonusInformerCommandHandler,
    catalogHandler: CatalogQueryHandler,
    routeHandler: RouteHandler,
    functionDispatcher: FunctionDispatcher,
    private val navigator: BonusCenterNavigator
) : CloseableViewModel() {
    private val store = Store(
        state = BonusCenterState(),
        reducer = OrderSettingsProvider(settings, functionDispatcher),
        listOf(bonusHandler, informerHandler, catalogHandler, routeHandler)
    )

    /**
     * The store is started in this view model's scope before Init is dispatched. Init is what
     * kicks off the first load.
     */
    init {
        store.start(Binding.scopeOf(this))
        store.dispatch(BonusCenterResult.Init)
    }
}
