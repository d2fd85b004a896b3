/*
 * Hides the wrapped Material 3 sheet state, suspending until the hide animation finishes.
 */
package com

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetDismissAnimation(
    private val sheetState: SheetState,
) {
    suspend fun invoke() {
        sheetState.hide()
    }
}
