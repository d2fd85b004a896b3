package com

import com.dorledor.auth.login.LoginDestination
import com.dorledor.verification.email.verify.EmailVerificationRequiredDestination
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast

/**
 * Carries out the confirm-email screen's effects: back closes it, a message is shown to the user,
 * and sign-in takes the screen's place (with the message the login form shows, if any); once a link is sent, the
 * screen that waits for the email's confirmation takes it.
 */
class ConfirmEmailEffectHandler(
    private val navigation: NavigationState,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: ConfirmEmailEffect) {
        when (effect) {
            is ConfirmEmailEffect.NavigateBackEffect -> navigation.navController.pop()
            is ConfirmEmailEffect.NavigateToLoginEffect ->
                navigation.navController.replaceLast(LoginDestination(null, effect.label))
            is ConfirmEmailEffect.ShowMessageEffect -> notifier.onStatus(effect.text)
            is ConfirmEmailEffect.LinkSentEffect -> navigation.navController.replaceLast(EmailVerificationRequiredDestination(true))
        }
    }
}
