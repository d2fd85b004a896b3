/*
 * Tracks a screen view only when the consent check passes. With dedupe enabled, it tracks at most
 * once per ScreenViewDedupe.INTERVAL_SECONDS for each screen name and stores the last send time in
 * seconds.
 */
package com

internal class TrackScreenViewEventSuspend(
    private val tracker: BloomreachTracker,
    private val dedupeEnabled: Boolean,
    private val screenName: String,
    private val screenViewEvent: ScreenViewEvent,
) {
    suspend operator fun invoke() {
        if (!tracker.consentProvider.shouldShow()) return

        if (dedupeEnabled) {
            val now = System.currentTimeMillis() / 1000
            val eventLastShownAt = tracker.eventBuffer.getLong(0L, screenName)
            // For example, with an interval of 60 and a last send at 100, the view is sent at 160
            // or later and skipped at 159.
            if (eventLastShownAt + ScreenViewDedupe.INTERVAL_SECONDS <= now) {
                tracker.eventBuffer.putLong(screenName, now, false)
            } else {
                return
            }
        }

        tracker.trackEvent { screenViewEvent.toEvent(screenName) }
    }
}
