/*
 * Animates the sheet to Expanded only when Expanded is among the swipeable state's anchors;
 * otherwise it does nothing.
 */
package com

internal class BottomSheetExpandCoroutine(
    private val sheetState: BottomSheetState,
) {
    suspend fun invokeSuspend() {
        if (SheetValue.Expanded in sheetState.swipeableState.anchors) {
            sheetState.animateTo(
                targetValue = SheetValue.Expanded
            )
        }
    }
}
