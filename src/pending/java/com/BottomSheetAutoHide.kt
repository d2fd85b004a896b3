/*
 * Watches Compose snapshot state and calls onHide whenever the sheet becomes hidden while it is no
 * longer requested visible and still holds content. It suspends until cancelled.
 */
package com

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.MutableState

suspend fun BottomSheetAutoHide(
  isVisibleState: MutableState<Boolean>,
  entryState: MutableState<BottomSheetState?>,
  onHide: () -> Unit,
) {
  snapshotFlow {
    !isVisibleState.value &&
      entryState.value?.sheetState?.currentValue?.value == SheetValue.Hidden &&
      entryState.value?.sheetState?.contentState?.value != null
  }
    .collect { if (it) onHide() }
}
