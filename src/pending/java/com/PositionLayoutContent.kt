/*
 * Lays out popup content with PopupContentMeasurePolicy, marks it as a popup for accessibility,
 * and passes each placement to positionSource so it can compute where the popup goes. The content
 * lambda is read through a State, so assigning a new lambda recomposes this layout with it.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics

@Composable
internal fun PositionLayoutContent(
    positionSource: PositionCalculator,
    contentState: State<@Composable () -> Unit>,
) {
    val content by contentState

    Layout(
        modifier =
            Modifier
                .semantics(mergeDescendants = false) { popup() }
                .onPlaced(
                    onPlaced = {
                        positionSource.calculatePosition(it)
                    },
                )
                // Hidden until the position can be calculated.
                .alpha(
                    alpha =
                        if (positionSource.canCalculatePosition) 1f else 0f,
                ),
        content = content,
        measurePolicy = remember { PopupContentMeasurePolicy },
    )
}
