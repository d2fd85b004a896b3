/*
 * Gives ColorUtils2(20f) on large layouts and ColorUtils2(12f) otherwise.
 */
package com

import androidx.compose.runtime.Composable

val SpacingProvider: @Composable () -> ColorUtils2 = {
    val f =
        if (SpanFactory.isLargeLayout()) ColorUtils2(20f)
        else ColorUtils2(12f)
    f
}
