/*
 * Turns insight detail screen transitions into analytics events. Only the event decides what is
 * logged; the old and new states are ignored, and any other event logs nothing.
 */
package com


class InsightDetailAnalyticsTracker(
    private val analytics: AnalyticsTracker,
) : TransitionListener<InsightDetailState, InsightDetailAction> {

    override fun onTransition(
        event: InsightDetailAction,
        state: InsightDetailState,
        newState: InsightDetailState,
    ) {
        when (event) {
            // Both branches start the map from the context and object pairs, then add action and
            // screen_name. NoOpEvent is reported as the screen being viewed.
            NoOpEvent -> analytics.logEvent(
                "screen_view",
                AnalyticsEventMapFactory.create(
                    "context", "insights",
                    "object", "insightDetailScreen",
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "insight detail")
                },
            )

            ToggleEvent -> analytics.logEvent(
                "likeButton_tapped",
                AnalyticsEventMapFactory.create(
                    "context", "insights",
                    "object", "likeButton",
                ).apply {
                    put("action", "tapped")
                    put("screen_name", "insight detail")
                },
            )

            else -> Unit
        }
    }
}
