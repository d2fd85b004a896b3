/*
 * Provides a horizontally draggable sheet and a factory for a saveable SheetState. ModalSheet
 * stacks two rows in a Box: the sheet content, and the scrim row. The scrim row's measured size
 * and the layout direction go to sheetState.calculateAnchors. Dragging moves
 * sheetState.anchoredState. rememberSheetState keeps only the current anchor across saved state.
 */
package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.internal.anchoredDraggable
import androidx.compose.material3.internal.draggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

val sheetHeight = 125f

@Composable
public fun ModalSheet(
    sheetState: SheetState,
    sheetContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    showScrim: Boolean = true,
    dismissible: Boolean = true,
    isVisible: Boolean = true,
    scrim: @Composable RowScope.() -> Unit,
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val anchoredState = sheetState.anchoredState
    Box(
        modifier = modifier.anchoredDraggable(
            state = anchoredState,
            orientation = Orientation.Horizontal,
            // dragging is only possible while the sheet rests in its settled position
            enabled = anchoredState.currentValue == SheetAnchor.Settled,
        ),
        propagateMinConstraints = true
    ) {
        // matchParentSize sizes this row to the Box without adding to the Box's own measurement.
        Row(Modifier.matchParentSize()) {
            sheetContent()
        }
        Row(
            Modifier.draggableAnchors(sheetState.anchoredState, Orientation.Horizontal) { size, _ ->
                sheetState.calculateAnchors(size, isRtl)
            }
        ) {
            scrim()
        }
    }
}

@Composable
fun rememberSheetState(
    confirmValueChange: (SheetAnchor) -> Boolean = { true },
): SheetState {
    // The threshold ignores its argument and always returns 56dp in pixels; at density 2.625 that
    // gives 147px.
    val density = LocalDensity.current
    val positionalThreshold = { _: Float -> with(density) { 56.dp.toPx() } }

    // Only currentValue is saved. On restore, the density and confirmValueChange come from the
    // composition doing the restore.
    return rememberSaveable(saver = Saver(
        save = { it.anchoredState.currentValue },
        restore = {
            SheetState(
                initialValue = it,
                density = density,
                confirmValueChange = confirmValueChange,
                positionalThreshold = positionalThreshold
            )
        }
    )) {
        SheetState(
            initialValue = SheetAnchor.Settled,
            density = density,
            confirmValueChange = confirmValueChange,
            positionalThreshold = positionalThreshold
        )
    }
}
