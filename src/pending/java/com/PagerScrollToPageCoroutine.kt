/*
 * Scrolls a pager to a target page inside the given scroll scope. It first stores the target's
 * index in the pager state, then jumps close to the target when the target is both off screen and
 * far away, and finally animates the rest of the distance plus pageOffset.
 */
package com

import kotlin.math.abs

class PagerScrollToPageCoroutine(
    private val pagerState: SpringConfig,
    private val targetPage: Int,
    private val pageOffset: Float,
    private val animationSpec: ScrollAnimationSpec<Float>,
) {
    suspend fun scrollToPage(scrollScope: uC2) = with(scrollScope) {
        val scrollAnimation = ScrollAnimation(this, pagerState)
        (pagerState.state as SnapshotStore).setIntValue(pagerState.indexForPage(targetPage))
        val forward = targetPage > pagerState.currentPage
        // Counts the visible pages from the current page inclusive; with current 2 and last
        // visible 4 this gives 3.
        val lastVisiblePageOffset = scrollAnimation.lastVisibleIndex() - pagerState.currentPage + 1

        fun targetPageOffset(forward: Boolean): Int = when {
            // For example, with target 10, current 2 and offset 3, the jump goes to page 7 and
            // never lands behind the current page; going backward with target 0, current 8 and
            // offset 3, it goes to page 3.
            forward -> (targetPage - lastVisiblePageOffset).coerceAtLeast(pagerState.currentPage)
            else -> (targetPage + lastVisiblePageOffset).coerceAtMost(pagerState.currentPage)
        }

        val isTargetOutOfVisibleBounds = when {
            forward -> targetPage > scrollAnimation.lastVisibleIndex()
            else -> targetPage < pagerState.currentPage
        }

        // A distance of exactly 3 pages already counts.
        val isDistanceBiggerThanThree = abs(targetPage - pagerState.currentPage) >= 3

        // Jump close to a far away target first, then animate the rest of the way
        if (isTargetOutOfVisibleBounds && isDistanceBiggerThanThree) {
            val offsetPage = targetPageOffset(forward)
            scrollAnimation.scrollToIndex(offsetPage, 0)
        }
        // The end value is measured after any jump, so it covers only the remaining distance.
        SpringAnimator.animate(
            0f,
            scrollAnimation.offsetOf(targetPage) + pageOffset,
            animationSpec,
            ScrollDeltaCallback(ValueHolder(), scrollAnimation),
        )
    }
}
