/*
 * Moves the pager forward by one page unless it already shows the last page.
 */
package com

class PagerForwardPagingCoroutine(val state: SpringConfig) {
    
    suspend operator fun invoke() {
        val scrollAmount = ChartLayoutUtils.defaultSize
        val currentPage = state.currentPage
        val totalPages = state.pageCount()
        
        // With 5 pages, page 3 advances to page 4, while page 4 stays where it is.
        if (currentPage + 1 < totalPages) {
            state.scrollToPage(state.currentPage + 1)
        }
    }
}
