/*
 * Gives a fixed ItemWidth of 20f, whatever the layout.
 */
package com

import androidx.compose.runtime.Composable

val SpacerProvider: @Composable () -> ItemWidth = {
    val f = ItemWidth(20f)
    f
}
