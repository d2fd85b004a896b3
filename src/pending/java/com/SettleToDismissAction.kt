/*
 * Moves the sheet to the dismiss offset fixed at construction.
 */
package com

class SettleToDismissAction(
    private val sheetState: SheetState,
    private val dismissOffset: Float
) {

    suspend fun settleToDismiss() {
        sheetState.b.j(dismissOffset)
    }

}
