package com

/** One-shot effects of the Funds tab's reducer (StateReducer) for its screen. */
sealed interface ViewEffect {
    class Flag(@JvmField val value: Boolean) : ViewEffect
    object Reset : ViewEffect
    class Expanded(@JvmField val isAvailable: Boolean, @JvmField val isVisible: Boolean) : ViewEffect
    object Details : ViewEffect
    object History : ViewEffect
    object Info : ViewEffect
    object Terms : ViewEffect
    class Timestamp(@JvmField val timestamp: Long) : ViewEffect
    class Message(@JvmField val message: String) : ViewEffect
}
