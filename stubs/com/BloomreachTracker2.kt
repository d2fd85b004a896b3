// Stand-in for the app's tracker of the Bloomreach customer-engagement SDK (not in the first commit, not
// served): the events the app reports (e.g. "start" when the sign-up screen shows) are kept in order, in
// memory; nothing is sent anywhere.
package com

class BloomreachTracker2 {
    private val tracked = ArrayList<String>()

    /** The events reported so far, oldest first. */
    val events: List<String> get() = synchronized(tracked) { tracked.toList() }

    fun track(event: String) {
        synchronized(tracked) { tracked.add(event) }
    }

    /** A screen view (the More tab's "more"), kept like the other events. */
    fun trackScreen(screenName: String) = track(screenName)

    /** A tap, its properties filled in by [properties] (e.g. the VIP analytics buttons), kept as one event. */
    fun navigate(properties: (Any?) -> Any?) {
        val map = LinkedHashMap<String, Any?>()
        properties(map)
        track(map.toString())
    }

    /** An app event (a position opened from the AI chart analysis), kept like the others. */
    fun trackEvent(eventAction: TrackEventAction) = track(eventAction.toString())

    companion object {
        /** A screen view by the screen's name (the VIP analytics screen's "vip_analytics"); [mask] is the caller's default-arguments mask. */
        @JvmStatic
        fun openScreen(tracker: BloomreachTracker2, screenName: String, @Suppress("UNUSED_PARAMETER") mask: Int) = tracker.trackScreen(screenName)
    }
}

/** The app events the tracker takes: a position opened ([order]), a pending order placed from the AI chart analysis. */
sealed interface TrackEventAction {
    data class PositionCreateSuccess(val order: com.dorledor.data.trading.model.position.PositionResponse) : TrackEventAction

    data class OrderCreatedWithAI(val order: com.dorledor.data.trading.model.order.PendingOrderResponse) : TrackEventAction
}
