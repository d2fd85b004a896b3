package com

import kotlinx.coroutines.delay

/**
 * Opens the deep link the activity's router holds, after [delayMillis]; nothing happens when no
 * link is waiting.
 */
suspend fun navigateDeepLink(activity: BaseMainActivity, delayMillis: Long) {
    val components = activity.awaitComponents()
    if (delayMillis > 0) delay(delayMillis)
    val uri = components.deepLinks.consume() ?: return
    if (!components.navigator.navigate(uri)) {
        AppLogger.log(tag = "DEEP_LINK") { "No screen for $uri" }
    }
}
