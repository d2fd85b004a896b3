/*
 * Returns the same fixed PaddingSet(14, 14, 10, 10) on every call.
 */
package com

import androidx.compose.runtime.Composable

val CardPaddingProvider: @Composable () -> PaddingSet = {
    val paddingSet = PaddingSet(14, 14, 10, 10)
    paddingSet
}
