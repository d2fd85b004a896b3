/*
 * Jumps a lazy grid to three items above its first visible item, clamped at index zero.
 */
package com

import androidx.compose.foundation.lazy.grid.LazyGridState

class ScrollUpActionCoroutine(
    private val scrollState: LazyGridState
) {
    suspend fun scrollUp() {
        scrollState.scrollToItem((scrollState.firstVisibleItemIndex - 3).coerceAtLeast(0));
    }
}
