package com

internal class EnterEmailViewModel(
    reducer: FeatureStateReducer,
    middleware: EnterEmailMiddleware,
    analytics: AnalyticsTracker,
    val state: EnterEmailParams
) : CloseableViewModel() {

    val store: Store<EnterEmailUiState, EnterEmailAction, EnterEmailAction, Any, ContentSource>

    init {
        // The store is launched before Initialize is dispatched, so the first action has a running
        // store to handle it.
        store = Store(
            state = EnterEmailUiState(null, null, 7),
            reducer = reducer,
            middlewareList = listOf(middleware)
        )

        val eventParams = AnalyticsEventMapFactory.createMap(
            "context", "signup",
            "object", "enterEmailScreen"
        )
        // These entries are added after the map is created, so createMap must return a mutable
        // map.
        eventParams["action"] = "viewed"
        eventParams["screen_name"] = "enter email"
        analytics.track("screen_view", eventParams)

        store.launch(Binding.scopeOf(this))

        store.dispatch(EnterEmailAction.Initialize)
    }
}
