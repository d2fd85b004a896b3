/*
 * Animates the date picker grid to the item three places past the first visible one.
 */
package com

import kotlinx.coroutines.CoroutineScope

class DatePickerScrollDownAction(
    private val scrollState: DatePickerGridState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollToItem(scrollState.firstVisibleItemIndex + 3)
    }
}
