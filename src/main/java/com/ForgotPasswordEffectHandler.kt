/*
 * Each transition is judged by its event alone: Init sends one screen_view analytics event, every
 * other event does nothing, and neither state is read.
 */
package com

/**
 * Reports the forgot-password screen's view to analytics when it opens.
 */
class ForgotPasswordEffectHandler(private val analytics: Analytics) : TransitionListener<ForgotPasswordState, ForgotPasswordEvent> {

    override fun onTransition(event: ForgotPasswordEvent, state: ForgotPasswordState, state2: ForgotPasswordState) {
        when (event) {
            ForgotPasswordEvent.Init -> analytics.track(
                "screen_view",
                AnalyticsEventMapFactory.create("context", "recoveryPassword", "object", "forgotPasswordScreen").apply {
                    // Added after creation, so the tracked map holds these two keys beside the
                    // factory's pairs.
                    put("action", "viewed")
                    put("screen_name", "forgot password")
                },
            )

            else -> Unit
        }
    }
}
