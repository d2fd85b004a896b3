/*
 * Builds the enter-email screen's store from a fixed initial state, the shared reducer and a
 * single middleware. It then logs a screen view, launches the store in the view model's scope and
 * dispatches Initialize, all once during construction.
 */
package com

import androidx.lifecycle.ViewModel
import com.CheckEmailCommandHandler as EnterEmailMiddleware
import com.dorledor.auth.checkEmail.CheckEmailEffectHandler
import com.dorledor.auth.checkEmail.ScreenAction as EnterEmailAction
import com.dorledor.auth.checkEmail.ScreenState as EnterEmailUiState

internal class EnterEmailViewModel(
    reducer: FeatureStateReducer,
    middleware: EnterEmailMiddleware,
    analytics: AnalyticsTracker,
    val effectsHandler: CheckEmailEffectHandler
) : ViewModel() {

    val store: Store<EnterEmailUiState, EnterEmailAction, EnterEmailAction, Any, ContentSource>

    init {
        store = Store<EnterEmailUiState, EnterEmailAction, EnterEmailAction, Any, ContentSource>(
            EnterEmailUiState(null, null, 7),
            @Suppress("UNCHECKED_CAST") (reducer as Reducer<EnterEmailUiState, EnterEmailAction, Any, ContentSource>),
            listOf(middleware)
        )

        val eventParams = AnalyticsEventMapFactory.createMap(
            "context", "signup",
            "object", "enterEmailScreen"
        )
        // The map from the factory gains the action and screen name before tracking, so the event
        // carries four entries.
        eventParams["action"] = "viewed"
        eventParams["screen_name"] = "enter email"
        analytics.track("screen_view", eventParams)

        store.launch(Binding.scopeOf(this))

        store.dispatch(EnterEmailAction.Initialize)
    }
}
