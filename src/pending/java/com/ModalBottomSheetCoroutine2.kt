/*
 * Suspending call that settles the given sheet controller when invoked.
 */
package com

class ModalBottomSheetCoroutine2(
    val sheetState: SheetController,
) {

    suspend operator fun invoke() {
        sheetState.settle()
    }
}
