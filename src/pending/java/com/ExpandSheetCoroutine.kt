/*
 * Animates the sheet to its expanded anchor, starting from the last drag velocity so a fling in
 * progress carries on.
 */
package com

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
suspend fun expandSheet(sheetState: ModalBottomSheetState) = sheetState.anchoredDraggableState.animateTo(targetValue = SheetValue.Expanded, velocity = sheetState.anchoredDraggableState.lastVelocity)
