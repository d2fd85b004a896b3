/*
 * A screen model that builds a Store from an empty SearchState, a TrackingReducer actor over the
 * search source and analytics, and the given reducer, then starts it.
 */
package com

/**
 * Контролирует состояние экрана.
 */
internal class ScreenStateHolder(
    searchUseCase: SearchDataSource,
    reducer: InitialCommand,
    searchAnalytics: SearchInstrumentsTracker,
    private val config: NavigationEventHandler,
) : ScreenModel() {
    private val store = Store<SearchState, SearchEvent, SearchEvent, SearchCommand, NavigationEvent>(
        state = SearchState(),
        actor = TrackingReducer(
            searchDataSource = searchUseCase,
            analytics = searchAnalytics,
        ),
        reducer = listOf(reducer),
    )

    /**
     * The store is launched in this model's scope before Initialize is sent, so the first event
     * goes to a store that is already running.
     */
    init {
        store.launch(ScopeProvider.scopeOf(this))
        store.send(SearchEvent.Initialize)
    }
}
