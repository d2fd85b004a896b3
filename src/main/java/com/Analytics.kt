package com

import com.dorledor.utils.analytics.AnalyticsEvent

/**
 * The app's analytics: named events with their parameters, and the user they belong to. The
 * screens send an event under several names (track, logEvent, trackEvent); all go to trackEvent.
 */
interface Analytics {
    fun setUserId(userId: String?)

    fun trackEvent(name: String, params: Map<String, *>)

    fun trackEvent(event: AnalyticsEvent) = trackEvent(event.name, event.params)

    fun track(eventName: String, eventParams: Map<String, *>) = trackEvent(eventName, eventParams)

    fun logEvent(name: String, params: Map<String, *>) = trackEvent(name, params)

    fun logEvent(event: AnalyticsEvent) = trackEvent(event.name, event.params)

    fun logAnalyticEvent(name: String, params: Map<String, *>) = trackEvent(name, params)

    fun logEventWithParams(name: String, params: Map<String, *>) = trackEvent(name, params)

    fun event(name: String, params: Map<String, *>) = trackEvent(name, params)
}

/** The analytics under the name the deposit bonus sheet reads its view model's dispatcher as. */
typealias AnalyticsDispatcher = Analytics

/** The analytics under the name the trackers implement. */
interface AnalyticsTracker : Analytics {
    /** Whether this tracker sends its events. */
    fun isEnabled(): Boolean = true
}
