/*
 * Runs the choose-verification screen's logic. It builds a store that starts in the no-warning
 * state and is wired to the router holder and one command handler. On creation it logs a screen
 * view, starts the store in the view model scope and dispatches Init.
 */
package com

import androidx.lifecycle.viewModelScope
import com.IntroVerificationAction as ChooseVerificationAction
import com.VerificationCommandHandler as ChooseVerificationCommandHandler

class ChooseVerificationViewModel(
    routerHolder: ChooseVerificationRouterHolder,
    val verificationStore: VerificationStore,
    analytics: Analytics,
    chooseVerificationCommandHandler: ChooseVerificationCommandHandler,
) : BaseViewModel() {

    val store: Store<VerificationState, ChooseVerificationAction, ChooseVerificationAction, Any, ChooseVerificationNews> =
        Store(VerificationState.NoWarning, routerHolder, listOf(chooseVerificationCommandHandler))

    /** The store, under the name the destination reads it by. */
    val screenNavigator get() = store

    init {
        val params = mutableMapOf("context" to "verification", "object" to "chooseVerificationScreen")
        params["action"] = "viewed"
        params["screen_name"] = "choose verification"
        analytics.logEvent("screen_view", params)
        // The store is launched first so that it is running before Init is dispatched, and it
        // stops when the view model scope is cancelled.
        store.launchIn(viewModelScope)
        store.dispatch(ChooseVerificationAction.Init)
    }
}
