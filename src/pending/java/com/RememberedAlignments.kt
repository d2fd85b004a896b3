/*
 * Supplies a ColumnMeasurePolicy for an arrangement and alignment pair. The Top and Start pair
 * always returns the shared defaultAlignment. Any other pair gets a policy remembered against both
 * values, so it is rebuilt only when either value changes.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@JvmField
val defaultAlignment =
    ColumnMeasurePolicy(
        Arrangement.Top,
        Alignment.Start
    )

@Composable
fun rememberAlignment(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal
): ColumnMeasurePolicy {
    // The default combination shares one policy instance instead of remembering a new one
    return if (verticalArrangement == Arrangement.Top && horizontalAlignment == Alignment.Start) {
        defaultAlignment
    } else {
        remember(verticalArrangement, horizontalAlignment) {
            ColumnMeasurePolicy(
                verticalArrangement,
                horizontalAlignment
            )
        }
    }
}
