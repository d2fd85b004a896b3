package com

import com.dorledor.auth.auth2.Auth2Destination
import com.dorledor.auth.maintenance.MaintenanceDestination
import dev.olshevski.navigation.reimagined.replaceAll

/**
 * The PIN login's effect handler: unlocked -> the app's start check, without asking for the PIN
 * again (it opens the signed-in part), signed out -> the sign-in options, errors -> the notifier.
 */
class PinLogOutConfig(
    private val navigationState: NavigationState,
    private val authService: AuthService,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: PinLogOutEffect) {
        when (effect) {
            PinLogOutEffect.OpenApp -> navigationState.controller.replaceAll(MaintenanceDestination(skipOnAir = true))
            PinLogOutEffect.OpenAuth -> {
                // The sign-out handler already cleared the session; this drops what is left of it.
                if (authService.isLoggedIn()) authService.clear()
                navigationState.controller.replaceAll(Auth2Destination())
            }
            is PinLogOutEffect.ShowError -> notifier.onError(effect.message)
        }
    }
}
