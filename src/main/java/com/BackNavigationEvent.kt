package com

/** Leaving the full verification checker: the back press, or the screen being closed. */
sealed interface BackNavigationEvent : ScreenEvent {
    data object BackPressed : BackNavigationEvent

    data object Closed : BackNavigationEvent
}
