/*
 * Action for a modal bottom sheet. If the sheet is currently expanded and has a partially expanded
 * anchor, it launches two coroutines, one driving the offset animatable and one on the sheet
 * state. Otherwise it launches a single show effect and calls onSettled through SettleCallback
 * once that job completes.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetExpander extends kotlin.jvm.internal.Lambda implements Function0 {
  public SheetExpander(SheetState sheetState, kotlinx.coroutines.CoroutineScope scope, Animatable<Float, FloatVector> offset, Function0<Unit> onSettled) {
    super(0);
    this.sheetState = sheetState;
    this.scope = scope;
    this.offset = offset;
    this.onSettled = onSettled;
  }

  public final Animatable<Float, FloatVector> offset;

  public final SheetState sheetState;

  public final kotlinx.coroutines.CoroutineScope scope;

  public final Function0<Unit> onSettled;

@Override
  public final Object invoke() {

    // Reads the current value from the draggable state's snapshot state, so the choice below
    // reflects the value at click time.
    SheetValue currentValue = (SheetValue) ((SnapshotState) sheetState.draggableState.currentValueState).getValue();
    SheetValue expanded = SheetValue.Expanded;
    if (currentValue == expanded && sheetState.draggableState.getAnchors().hasAnchorFor(SheetValue.PartiallyExpanded)) {
      CoroutineLaunchers.launch(scope, null, new ModalBottomSheetCoroutine(offset, null), 3);
      CoroutineLaunchers.launch(scope, null, new ModalBottomSheetEffect(sheetState, null), 3);
    } else {
      // onSettled is attached only on this branch; the first branch never calls it.
      CoroutineLaunchers.launch(scope, null, new ModalBottomSheetShowEffect(sheetState, null), 3).invokeOnCompletion(new SettleCallback(2, onSettled));
    }

    return Unit.INSTANCE;
  }
}
