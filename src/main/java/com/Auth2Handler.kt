package com

import com.dorledor.auth.auth2.Auth2Destination
import com.pellaza.pa.markets.R
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceAll

/**
 * What the sign-in options screen's effects act on (Auth2Destination's handleEffect): the app's
 * navigation, under the names the handler reads (navigator, dismissHandler, router), the
 * sign-out that a Logout effect asks for, and the toasts its messages show as.
 */
class Auth2Handler(
    @JvmField val navigationState: NavigationState,
    private val authService: AuthService,
    private val toasts: ToastNotifier,
) {
    val navigator: Auth2Handler get() = this
    val dismissHandler: Auth2Handler get() = this
    val router: Auth2Handler get() = this

    /** Forgets the session and puts the sign-in options screen in place of the whole stack. */
    fun logout() {
        authService.clear()
        navigationState.controller.replaceAll(Auth2Destination())
    }

    /** Closes the screen; the result is not used by the screens under it. */
    fun dismiss(result: Any?) {
        navigationState.controller.pop()
    }

    fun navigate(value: RegularDestination) {
        navigationState.controller.navigate(value)
    }

    /** A failed sign-in's message; one without text is the general error. */
    fun show(text: String?) =
        text?.takeIf { it.isNotBlank() }?.let(toasts::onStatus) ?: toasts.showToast(R.string.app_toast_general_something_went_wrong)
}
