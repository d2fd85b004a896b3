/*
 * Waits for the activity's components and runs their deeplink handler. On an exception it logs the
 * failure once retryCount is at least 1, then launches a new attempt on the fallback activity's
 * lifecycle scope with the count raised by one. An exception from awaitComponents is outside the
 * try and gets no retry.
 */
package com

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DeeplinkNavigation(
    private val activity: BaseMainActivity,
    private val retryCount: Int,
    private val fallbackActivity: BaseMainActivity
) {

    suspend fun navigate() {
        val component = activity.awaitComponents()
        try {
            val deepLinks = component.deepLinks
            deepLinks.handleDeeplink()
        } catch (e: Exception) {
            if (retryCount >= 1){
                val tag = "onNewIntentDeeplink"
                AppLogger.error(tag, e) { "Deeplink navigation failed, attempt $retryCount" }
            }

            // Starting from 0, a failure at count 4 launches the attempt at count 5, and a failure
            // at 5 launches nothing, so at most five retries follow.
            if( retryCount < 5) {
                fallbackActivity.lifecycleScope.launch {
                    val newRetryCount = retryCount + 1
                    DeeplinkNavigation(fallbackActivity, newRetryCount, fallbackActivity).navigate()
                }
            }
        }
    }
}
