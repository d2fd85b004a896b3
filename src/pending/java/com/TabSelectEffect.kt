/*
 * Suspending effect that animates onAction to the tab index given by action.
 */
package com

import kotlinx.coroutines.CoroutineScope

class TabSelectEffect(private val onAction: SpringConfig, private val action: Int) {

    suspend operator fun CoroutineScope.invoke() {
        SpringConfig.animateToIndex(onAction, action)
    }
}
