/*
 * Runs the wrapped fling with a callback tied to this wrapper and returns the velocity it leaves.
 * Afterward, if the pager state's velocity is non-zero but below 0.001 in magnitude, it launches a
 * snap task when the layout can scroll and animates to the current page.
 */
package com

import kotlin.math.abs
import kotlinx.coroutines.launch

class PagerFlingWrapper(
    val flingBehavior: DistanceTrackingFlingBehavior,
    val pagerState: SpringConfig
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // Captured so the inner call gets the outer scroll scope while flingBehavior is the
        // receiver.
        val scrollScope: ScrollScope = this
        val velocityLeft = with(flingBehavior) {
            scrollScope.performFling(
                initialVelocity,
                PagerFlingRemainingCallback(this@PagerFlingWrapper, scrollScope)
            )
        }
        if (pagerState.velocity != 0f && abs(pagerState.velocity) < .001) {
            // Only a tiny non-zero value is left: settle on the current page
            val page = pagerState.currentPage
            if (pagerState.lazyLayoutState.canScroll) {
                pagerState.layoutState
                    .value
                    .coroutineScope
                    .launch(block = PagerSnapScrollTask(pagerState))
            }
            // The page is read before the snap task is launched.
            pagerState.animateToPage(0f, page, false)
        }
        return velocityLeft
    }
}
