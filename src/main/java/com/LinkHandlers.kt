package com

/**
 * Two of the analytics trackers AppComponent's composite calls (case 41), beside
 * FirebaseAnalyticsTracker and AppsFlyerAnalytics. No first-commit file holds them: the first
 * writes each event to the app's log, the last (kept last in the list) sends nothing.
 */
class ExternalLinkHandler : AnalyticsTracker {
    override fun setUserId(userId: String?) {
        AppLogger.d("Analytics") { "user: $userId" }
    }

    override fun trackEvent(name: String, params: Map<String, *>) {
        AppLogger.d("Analytics") { "$name $params" }
    }
}

object NoOpLinkHandler : AnalyticsTracker {
    override fun setUserId(userId: String?) = Unit

    override fun trackEvent(name: String, params: Map<String, *>) = Unit

    override fun isEnabled(): Boolean = false
}
