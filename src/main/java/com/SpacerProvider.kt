package com

import androidx.compose.runtime.Composable
import com.ItemWidth as ColorUtils2

/**
 * Fixed 20f spacing, whatever the layout size.
 */
val SpacerProvider: @Composable () -> ColorUtils2 = {
    val f = ColorUtils2(20f)
    f
}
