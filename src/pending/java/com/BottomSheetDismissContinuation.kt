/*
 * Suspends until the given sheet state finishes its hide call.
 */
package com

internal suspend fun dismissBottomSheet(sheetState: DialogSheetState) {
    sheetState.hide()
}
