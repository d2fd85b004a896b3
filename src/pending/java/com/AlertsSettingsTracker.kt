/*
 * Turns alerts-settings transitions into analytics calls: the event is cast to AlertsSettingEvent,
 * then the screen singleton logs a view and each toggle event logs a tap, while both state
 * arguments are ignored.
 */
package com

class AlertsSettingsTracker(private val analytics: AnalyticsTracker) : TransitionListener<Any?, Any?> {
  override fun onTransition(motionEvent: Any?, prevState: Any?, currentState: Any?) {
    (motionEvent as AlertsSettingEvent)

    if (motionEvent == AlertsScreen.instance) {
      analytics.track("screen_view", mapOf(
        "context" to "alerts",
        "object" to "settingAlertsScreen",
        "action" to "viewed",
        "screen_name" to "setting alerts"
      ))
    } else if (motionEvent is EnabledFlagHolder) {
      // The sent event is the negated flag as text, e.g. enabled = true sends "false"; the show
      // toggle below does the same, and any other event logs nothing.
      analytics.track("deleteAlertsToggle_tapped", mapOf(
        "context" to "alerts",
        "object" to "deleteAlertsToggle",
        "action" to "tapped",
        "screen_name" to "setting alerts",
        "event" to "${!motionEvent.enabled}"
      ))
    } else if (motionEvent is ShowAlertsToggle) {
      analytics.track("showAlertsToggle_tapped", mapOf(
        "context" to "alerts",
        "object" to "showAlertsToggle",
        "action" to "tapped",
        "screen_name" to "setting alerts",
        "event" to "${!motionEvent.enabled}"
      ))
    }
  }
}
