/*
 * Sends one screen_view analytics event when the view model is created, marking the
 * password-recovery link-sent screen as viewed.
 */
package com

class PasswordLinkSentScreen(
    private val analytics: Analytics
) : BaseViewModel() {

    init {
        analytics.track(
            "screen_view",
            AnalyticsEventMapFactory.create(
                "context", "recoveryPassword",
                "object", "linkSendPasswordScreen"
            ).apply {
                put("action", "viewed")
                put("screen_name", "password link sent")
            }
        )
    }
}
