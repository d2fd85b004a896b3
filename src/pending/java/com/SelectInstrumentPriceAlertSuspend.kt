/*
 * Scrolls the search list back to its first item.
 */
package com

class SelectInstrumentPriceAlertSuspend(
    private val searchController: SearchController
) {
    suspend operator fun invoke() {
        searchController.scrollToItem(0)
    }
}
