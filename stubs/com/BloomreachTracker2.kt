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
}
