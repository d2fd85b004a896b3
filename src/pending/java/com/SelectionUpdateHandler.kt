/*
 * Runs when a text field gets new layout bounds. It always records the bounds on the view model.
 * When updating is enabled, it also sets toolbar and handle visibility for the current selection
 * mode, recomputes the focused rect, and then pushes the new layout to the input session.
 */
package com

internal class SelectionUpdateHandler(
    val viewModel: SelectionViewModel,
    val shouldUpdate: Boolean,
    val selectionController: SelectionController,
    val selectionAction: SelectionAction,
    val selectionState: DataStore,
    val renderer: OffsetMapping,
) : (LayoutBounds) -> Unit {

  override fun invoke(coordinates: LayoutBounds) {
    val a2 = viewModel
    val cursorHandle = a2.showCursorHandle
    // The new coordinates are stored before reading layoutResult, so the result's inner
    // coordinates are updated in the same pass.
    a2.layoutCoordinates = coordinates
    val ba = a2.layoutResult()
    if (ba != null) {
      ba.innerCoordinates = coordinates
    }
    // When shouldUpdate is false, only the coordinates are recorded, and handles, toolbar and
    // input session stay as they were.
    if (shouldUpdate) {
      val action = selectionAction
      if (a2.selectionMode() == SelectionMode.Selection) {
        // In selection mode, the toolbar shows only if it was requested and the controller has
        // focus. Otherwise it is hidden.
        if ((a2.toolbarRequested as StateHolder4<Boolean>).getValue() &&
            selectionController.isFocused()) {
          action.showToolbar()
        } else {
          action.hideToolbar()
        }
        (a2.showStartHandle as StateHolder4<Boolean>).setValue(
            SelectionHandles.isHandleVisible(action, true),
        )
        (a2.showEndHandle as StateHolder4<Boolean>).setValue(
            SelectionHandles.isHandleVisible(action, false),
        )
        (cursorHandle as StateHolder4<Boolean>).setValue(RangeUtils.isCollapsed(selectionState.selection))
      } else if (a2.selectionMode() == SelectionMode.Cursor) {
        (cursorHandle as StateHolder4<Boolean>).setValue(
            SelectionHandles.isHandleVisible(action, true),
        )
      }
      SelectionLayout.updateFocusedRect(a2, selectionState, renderer)
      // layoutResult is read again after the focused rect update, instead of reusing the earlier
      // value.
      val result = a2.layoutResult()
      if (result != null) {
        val session = a2.inputSession
        // The layout is sent only if an input session exists and the field has focus.
        if (session != null && a2.hasFocus()) {
          val inner = result.innerCoordinates
          // Bounds are measured only while the inner coordinates are still attached.
          if (inner != null && inner.isAttached()) {
            val outer = result.outerCoordinates
            if (outer != null) {
              val layout = result.textLayout
              val holder = BoundsHolder(inner)
              val innerBounds = BoxCalculator.visibleBounds(inner)
              // The outer bounds are expressed relative to the inner coordinates.
              val outerBounds = inner.boundsOf(outer, false)
              // Only the session that is still active receives the new layout.
              if (session.owner.activeSession.get() == session) {
                session.platform.updateLayout(selectionState, renderer, layout, holder, innerBounds, outerBounds)
              }
            }
          }
        }
      }
    }
  }
}
