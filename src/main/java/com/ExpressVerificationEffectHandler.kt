package com

import com.dorledor.push.permission.NotificationPermissionDestination
import com.dorledor.verification.email.confirm.ConfirmEmailDestination
import com.dorledor.verification.full.checker.FullVerificationCheckerDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast

/**
 * Carries out the express verification form's effects: a message as a toast, back closes the
 * form, and the email's confirmation (the next step) or the verification status takes its place; a passed form asks
 * for notifications (the verification's pop-up).
 */
class ExpressVerificationEffectHandler(
    private val navigation: NavigationState,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: NavigationEvent) {
        when (effect) {
            is NavigationEvent.ShowToast -> notifier.onStatus(effect.text)
            NavigationEvent.NavigateBack -> navigation.navController.pop()
            NavigationEvent.NavigateToConfirmEmail -> navigation.navController.replaceLast(ConfirmEmailDestination(null, ""))
            NavigationEvent.NavigateFullVerificationStatus ->
                navigation.navController.replaceLast(FullVerificationCheckerDestination())
            NavigationEvent.AskNotifications ->
                navigation.bottomSheet.navigate(NotificationPermissionDestination(analyticsContext = "verification"))
        }
    }
}
