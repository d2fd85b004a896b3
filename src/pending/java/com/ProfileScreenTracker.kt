/*
 * Sends analytics screen_view events for two specific events and ignores all others. Only the
 * first of them also reports a screen through navigator, and neither state argument is read.
 */
package com

internal class ProfileScreenTracker(
    private val analytics: AnalyticsTracker,
    private val navigator: BloomreachTracker2,
) : EventTracker<ResultState2, SliderState> {

    override fun onTransition(event: ResultState2, stateBefore: SliderState, stateAfter: SliderState) {
        // Events are compared by equality, so only these exact objects trigger tracking. The apply
        // block adds action and screen_name on top of the context and object pairs.
        if (event == DefaultSerializerHolder) {
            analytics.track(
                eventName = "screen_view",
                eventMap = eventMapOf(
                    "context", "profile",
                    "object", "profileScreen"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "profile")
                }
            )

            navigator.trackScreen("profile_security")
        } else if (event == VerifyPhoneScreen) {
            analytics.track(
                eventName = "screen_view",
                eventMap = eventMapOf(
                    "context", "verifyPhone",
                    "object", "IDbeforePhoneDialog"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "verify ID before phone")
                }
            )
        }
    }
}
