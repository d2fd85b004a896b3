package com

import kotlin.IllegalArgumentException

suspend fun DatePickerContentCoroutine(dealPosition: DealPosition) {
    try{
        // On an empty list this is -1, which scrollToItem may reject; that case is caught below.
        val lastItemIndex = dealPosition.count() - 1
        dealPosition.scrollToItem(index = lastItemIndex, scrollOffset = 0)
    } catch (e: IllegalArgumentException) {
        // The scroll is skipped when the index is rejected.
    }
}
