/*
 * Turns changes in the active price alerts state into analytics events. Each time a transition
 * reports a new value, onTransition matches it and sends at most one tracked event. The event is
 * built from a map seeded with context and object pairs, then extended with action, screen name
 * and any alert details.
 */
package com

class AlertsAnalyticsTracker(
    val analytics: Analytics,
) : TransitionListener<ActivePriceAlertsState, AlertsViewState> {
    /**
     * Only changedValue decides what is tracked; the view state in data and previousState are not
     * read.
     */
    override fun onTransition(
        changedValue: ActivePriceAlertsState,
        data: AlertsViewState,
        previousState: AlertsViewState?
    ) {
        when (changedValue) {
            ActiveAlertsInstrumentShown -> {
                analytics.track(
                    "screen_view",
                    createMap(
                        "context", "alerts",
                        "object", "activeAlertsInstrumentDialog"
                    ).apply {
                        put("action", "viewed")
                        put("screen_name", "active alerts instrument")
                    }
                )
            }

            is AlertDeletionRequested -> {
                // A deletion that skips confirmation shows no dialog, so no screen view is sent
                // for it.
                if (!changedValue.deleteWithoutConfirmation) {
                    analytics.track(
                        "screen_view",
                        createMap(
                            "context", "alerts",
                            "object", "deleteAlertConfirmDialog"
                        ).apply {
                            put("action", "viewed")
                            put("screen_name", "delete alert confirm")
                        }
                    )
                }
            }

            is ActivePriceAlertsState.AlertDeleted -> {
                // If the deleted alert carries no analytics data, nothing is tracked; the lambda's
                // data shadows the view state parameter.
                changedValue.analyticsData?.let { data ->
                    analytics.track(
                        "alertDeleted_viewed",
                        createMap(
                            "context", "alerts",
                            "object", "alertDeleted"
                        ).apply {
                            put("action", "viewed")
                            put("screen_name", "active alerts")
                            put("reason", "user")
                            put("instrument", data.instrumentTicker)
                            put("condition", data.condition)
                            put("timeframe", data.timeframe)
                            put("repeat", data.repeat)
                        }
                    )
                }
            }

            else -> {}
        }
    }
}
