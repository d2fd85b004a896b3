/*
 * Turns economic calendar screen events into analytics calls. Each handled event sends one named
 * event with a fixed map of string attributes. Feedback events also carry the user's score and
 * text.
 */
package com


class EconomicCalendarAnalytics(
    private val analytics: Analytics
) : TransitionListener<Any?, Any?> {

    /**
     * Only the event is used. The state and new state are ignored, so the same event always
     * produces the same call.
     */
    override fun onTransition(event: Any?, state: Any?, newState: Any?) {
        // The when has no else branch, so any other event type sends nothing.
        when (event) {
            InitEvent ->
                analytics.track("screen_view", hashMapOf(
                    "context" to "more",
                    "object" to "economicCalendarScreen",
                    "action" to "viewed",
                    "screen_name" to "economic calendar"
                ))

            is RatingResult ->
                analytics.track("feedbackRating_tapped", hashMapOf(
                    "context" to "calendar",
                    "object" to "feedbackButton",
                    "action" to "tapped",
                    "screen_name" to "economic calendar",
                    "score" to event.score.toString()
                ))

            is FeedbackResult ->
                analytics.track("feedbackButton_tapped", hashMapOf(
                    "context" to "calendar",
                    "object" to "feedbackButton",
                    "action" to "tapped",
                    "screen_name" to "economic calendar",
                    "score" to event.score.toString(),
                    "feedback" to event.feedback
                ))

            is FeedbackDismissed ->
                analytics.track("feedbackDismiss_tapped", hashMapOf(
                    "context" to "calendar",
                    "object" to "feedbackDismissButton",
                    "action" to "tapped",
                    "screen_name" to "economic calendar"
                ))
        }
    }
}
