/*
 * Logs a "screen_view" analytics event and records the "more" screen with the second tracker, but
 * only when the More state machine fires its Init event, whatever the states.
 */
package com

import com.MoreEvent.Init as MoreScreenShown

class ScreenViewTracker(
    val analytics: Analytics,
    val navigator: BloomreachTracker2
) : TransitionListener<ListItemBinder, MoreEvent> {

    override fun onTransition(
        transitionEvent: MoreEvent,
        state: ListItemBinder,
        state1: ListItemBinder
    ) {
        if (transitionEvent == MoreScreenShown) {
            val map = AnalyticsEventMapFactory.create("context", "more", "object", "moreScreen")
            map["action"] = "viewed"
            map["screen_name"] = "more"
            analytics.logEvent("screen_view", map)
            navigator.trackScreen("more")
        }
    }
}
