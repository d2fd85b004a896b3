package com

import kotlinx.coroutines.launch

/**
 * Once refreshing has finished and the refresh indicator is still shown,
 * hides the indicator and animates the offset back to zero.
 */
internal suspend fun refreshScroll(
    refreshing: Boolean,
    refreshState: FbsPullToRefreshState,
    listState: RefreshIndicatorOffset,
) {
    if (refreshing) return
    // Skips the work when the indicator is already hidden, so repeated calls do nothing.
    if (!refreshState.animatable.currentValue) return
    refreshState.animateToEmpty()
    // Runs in the list's own scope, so this function does not wait for the offset animation to
    // finish.
    listState.scope.launch { listState.animateTo(0f) }
}
