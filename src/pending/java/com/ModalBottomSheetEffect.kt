/*
 * Suspending function that calls d on the given sheet state.
 */
package com

suspend fun ModalBottomSheetEffect(sheetState: gK2) {
    sheetState.d()
}
