package com

/**
 * Follows the password screen's transitions: keeps the reset link's token the form was opened
 * with, and reports the screen's views (the form from a link, the form from the settings, the
 * expired link).
 */
class PasswordTokenRepository(
    private val analytics: AnalyticsTracker,
) : TransitionListener<ResetPasswordState, ResetPasswordInput> {
    var token: String? = null
        private set

    override fun onTransition(action: ResetPasswordInput, state: ResetPasswordState, previous: ResetPasswordState) {
        if (state is ResetPasswordState.NewPassword) token = state.token
        if (state == previous) return
        when (state) {
            is ResetPasswordState.NewPassword -> if (previous !is ResetPasswordState.NewPassword) {
                val context = if (state.token != null) "resetPassword" else "security"
                analytics.trackEvent("screen_view", screenView(context, "changePasswordScreen", "password change"))
            }
            ResetPasswordState.TokenInvalidState ->
                analytics.trackEvent("screen_view", screenView("recoveryPassword", "linkExpiredPasswordScreen", "password link expired"))
            else -> Unit
        }
    }

    private fun screenView(context: String, obj: String, name: String) =
        mapOf("context" to context, "object" to obj, "action" to "viewed", "screen_name" to name)
}
