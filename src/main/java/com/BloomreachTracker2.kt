package com

/**
 * The screen-view side of the Bloomreach tracker, as the screens' trackers call it:
 * trackScreen(name) reports that the named screen was viewed. The Bloomreach tracker
 * (BloomreachTracker.2.kt: trackScreenView) is its implementation once it is in the build.
 */
interface BloomreachTracker2 {
    fun trackScreen(screenName: String)
}
