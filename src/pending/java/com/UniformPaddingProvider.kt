/*
 * Returns a PaddingSet with 8 on all four values, on every call.
 */
package com

import androidx.compose.runtime.Composable

val UniformPaddingProvider: @Composable () -> PaddingSet = {
    val paddingSet = PaddingSet(8, 8, 8, 8)
    paddingSet
}
