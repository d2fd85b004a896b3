/*
 * Animates the pager one page back unless it is already on page 0.
 */
package com

internal suspend fun pagerBackwardPaging(pagerState: SpringConfig) {
    if (pagerState.currentPage - 1 >= 0) {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
