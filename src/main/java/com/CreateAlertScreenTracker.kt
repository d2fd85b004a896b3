/*
 * Maps create-alert events to analytics logs; the from and to states passed with each transition
 * are never read, so only the event decides what is sent. Seven event kinds are handled, each
 * logging one event whose map starts with context alerts and an object name, then gains action and
 * screen_name; events outside these branches log nothing.
 */
package com

import com.CreateAlertEvent.ConditionInfoClick as ConditionsInfoDialog
import com.CreateAlertEvent.ExpiresInClick as ChooseExpirationDialog
import com.CreateAlertEvent.LongTap
import com.CreateAlertEvent.RepeatClick as ChooseRepeatDialog
import com.CreateAlertEvent.SheetOpened
import com.CreateAlertEvent as Event
import com.PriceAlertViewState as State

class CreateAlertScreenTracker(private val analytics: Analytics) : TransitionListener<State, Event> {

    override fun onTransition(event: Event, from: State, to: State) {
        // The first four branches use equality, so they match only events equal to the imported
        // objects, and all four log under the shared name screen_view, told apart by their object
        // value.
        if (event == SheetOpened) {
            analytics.logEvent(
                "screen_view",
                AnalyticsEventMapFactory.create(
                    "context",
                    "alerts",
                    "object",
                    "createAlertDialog"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "create alert")
                })
        } else if (event == ConditionsInfoDialog) {
            analytics.logEvent(
                "screen_view",
                AnalyticsEventMapFactory.create(
                    "context",
                    "alerts",
                    "object",
                    "conditionsInfoDialog"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "create alert")
                })
        } else if (event == ChooseExpirationDialog) {
            analytics.logEvent(
                "screen_view",
                AnalyticsEventMapFactory.create(
                    "context",
                    "alerts",
                    "object",
                    "chooseExpirationDialog"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "create alert")
                })
        } else if (event == ChooseRepeatDialog) {
            analytics.logEvent(
                "screen_view",
                AnalyticsEventMapFactory.create(
                    "context",
                    "alerts",
                    "object",
                    "chooseRepeatDialog"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "create alert")
                })
        } else if (event is Event.AlertCreated) {
            analytics.logEvent(
                "alertCreated_viewed",
                AnalyticsEventMapFactory.create(
                    "context",
                    "alerts",
                    "object",
                    "alertCreated"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "create alert")
                    // Five fields of the created alert's data are copied into the map, in addition
                    // to action and screen_name.
                    put("instrument", event.data.instrumentTicker)
                    put("condition", event.data.condition)
                    put("timeframe", event.data.timeframe)
                    put("expiration", event.data.expirationType)
                    put("repeat", event.data.repeat)
                }
            )
        } else if (event is Event.AlertCreateError) {
            analytics.logEvent(
                "alertCreateError_viewed",
                AnalyticsEventMapFactory.create(
                    "context",
                    "alerts",
                    "object",
                    "alertCreateError"
                ).apply {
                    put("action", "viewed")
                    put("screen_name", "create alert")
                })
        } else if (event is LongTap) {
            analytics.logEvent(
                "longTap_tapped",
                AnalyticsEventMapFactory.create(
                    "context",
                    "alerts",
                    "object",
                    "longTap"
                ).apply {
                    put("action", "tapped")
                    put("screen_name", "create alert")
                    put("field", "price alert")
                })
        }
    }
}
