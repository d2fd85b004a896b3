package com

import com.dorledor.forgotPassword.success.ResetPasswordSuccessDestination
import dev.olshevski.navigation.reimagined.navigate

/**
 * Carries out the forgot-password screen's effects: a sent reset link opens the success screen.
 */
class ForgotPasswordRouter(private val navigation: NavigationState) {

    suspend fun handleEffect(effect: ForgotPasswordEffect) {
        when (effect) {
            is ForgotPasswordEffect.ResetSucceeded ->
                navigation.navController.navigate(ResetPasswordSuccessDestination(effect.description, effect.buttonText))

            is ForgotPasswordEffect.ResetFailed, is ForgotPasswordEffect.TimerChanged -> Unit
        }
    }
}
