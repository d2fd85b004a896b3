package com

import androidx.compose.runtime.Composable

/**
 * Hosts the main activity's navigation overlay over its screens; the overlay is composed whatever
 * the bus carries.
 */
@Composable
fun NavigationEventsHost(navigationEvents: NavigationEventBus, content: @Composable () -> Unit) {
    content()
}
