/*
 * Picks PaddingSet(8, 8, 6, 0) on large layouts and an even 4 on all sides otherwise.
 */
package com

import androidx.compose.runtime.Composable

val ContentPaddingProvider: @Composable () -> PaddingSet = {
    val paddingSet = if (SpanFactory.isLargeLayout()) {
        PaddingSet(8, 8, 6, 0)
    } else {
        PaddingSet(4, 4, 4, 4)
    }
    paddingSet
}
