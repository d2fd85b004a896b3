/*
 * Forwards nested scroll and fling events from a child scrollable to sheetState: vertical drag
 * deltas go to d, fling velocities go to j, and the returned values mark what the sheet took.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class BottomSheetNestedScrollConnection(val sheetState: DU2<*>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val y = available.y
        // Upward drags (negative y) are offered to the sheet before the child scrolls; anything
        // else reaches the child first.
        if (y < 0.0f && source == NestedScrollSource.Drag) {
            return Offset(0.0f, sheetState.d(y))
        } else {
            return Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Leftovers from flings are ignored; leftover drag in either direction goes to d.
        if (source != NestedScrollSource.Drag) {
            return Offset.Zero
        } else {
            val y = available.y
            return Offset(0.0f, sheetState.d(y))
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val y = available.y
        sheetState.j(y)
        return available
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocityY = available.y
        val state = sheetState
        val progress = state.i()
        // An upward fling is taken here only while i() exceeds g(); otherwise Zero lets the child
        // fling first.
        if (velocityY < 0.0f && progress > state.g()) {
            state.j(velocityY)
            return available
        }

        return Velocity.Zero
    }
}
