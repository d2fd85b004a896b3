/*
 * Waits one frame, clears the amount field, then shows the dialog if one is given.
 */
package com

private suspend fun transferAmountBlock(amountState: TextFieldState, loadDataDialog: BottomSheetController?) {
    awaitNextFrame()

    amountState.clear()

    loadDataDialog?.show()
}
