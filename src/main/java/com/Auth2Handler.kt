package com

import com.dorledor.auth.auth2.Auth2Destination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceAll

/**
 * What the sign-in options screen's effects act on (Auth2Destination's handleEffect): the app's
 * navigation, under the names the handler reads (navigator, dismissHandler, router), and the
 * sign-out that a Logout effect asks for.
 */
class Auth2Handler(
    @JvmField val navigationState: NavigationState,
    private val authService: AuthService,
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
}
