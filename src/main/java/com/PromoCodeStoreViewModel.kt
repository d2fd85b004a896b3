/*
 * Builds a markets store from a reducer and a single command handler, starts it in this view
 * model's scope and dispatches the initial action on creation.
 */
package com

import androidx.lifecycle.ViewModel

class PromoCodeStoreViewModel(
    reducer: FakeMarketsReducer,
    commandHandler: FakeMarketsCommandHandler,
    routes: QuotesStore,
    screenNavigator: CalculatorScope,
    private val dispatcher: FakeMarketsNavigator,
    val resultsProvider: AnalyticsTracker,
) : ViewModel() {
    val navigation = NavigationController(screenNavigator, routes)
    val store: Store<MarketsState, MarketsAction, MarketsAction, Any, MarketsCommand> = Store(
        MarketsState(),
        reducer,
        listOf(commandHandler)
    )

    /** The screen's effects go to the dispatcher. */
    val effectHandler get() = dispatcher

    /**
     * Start comes before dispatch, so the store is already running when Init(null) arrives.
     */
    init {
        store.start(Binding.scopeOf(this))
        store.dispatch(MarketsAction.Init(null))
    }
}
