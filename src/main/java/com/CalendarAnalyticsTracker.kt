/*
 * Turns event-info transitions into analytics: opening the screen sends screen_view and tapping an
 * instrument sends instrumentButton_tapped, each with context calendar and screen name calendar
 * event.
 */
package com

import com.EventInfoRequest as Event
import com.EventInfoScreenOpened as EventScreenOpened

class CalendarAnalyticsTracker(
    private val analytics: AnalyticsTracker
) : TransitionListener<EventInfoState, Event> {
    /**
     * Only the event decides what is sent; both states are ignored, and any other event sends
     * nothing.
     */
    override fun onTransition(
        event: Event,
        state: EventInfoState,
        state2: EventInfoState
    ) {
        when (event) {
            EventScreenOpened ->
                analytics.track(
                    "screen_view",
                    AnalyticsEventMapFactory.create("context", "calendar", "object", "calendarEventScreen").apply {
                        put("action", "viewed")
                        put("screen_name", "calendar event")
                    }
                )

            is InstrumentRange ->
                analytics.track(
                    "instrumentButton_tapped",
                    AnalyticsEventMapFactory.create("context", "calendar", "object", "instrumentButton").apply {
                        put("action", "tapped")
                        put("screen_name", "calendar event")
                    }
                )
        }
    }
}
