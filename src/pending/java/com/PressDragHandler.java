/*
 * Drives a text selection handle's drag through playback-style callbacks on a shared selection
 * state. A pause fixes the dragged end as the anchor, turns the handle's position into a text
 * offset and resets the drag delta, and each progress call folds movement into that offset and
 * reselects. Start and resume clear anchor and focus and show the handles; cancel and seek do
 * nothing.
 */
package com;

public final class PressDragHandler implements PlaybackCallbacks {
    public final boolean isStart;
    public final SelectionState2 state;

    public PressDragHandler(SelectionState2 selectionState2, boolean isStart) {
        this.state = selectionState2;
        this.isStart = isStart;
    }

    @Override // com.PlaybackCallbacks
    public final void onCancel() {
    }

    @Override // com.PlaybackCallbacks
    public final void onPause() {
        boolean isStart = this.isStart;
        // isStart picks which end of the selection becomes the anchor and which handle position is
        // read below.
        SelectionAnchor selectionAnchor = isStart ? SelectionAnchor.SelectionStart : SelectionAnchor.SelectionEnd;
        SelectionState2 selectionState2 = this.state;
        ((StateHolder4) selectionState2.anchorValue).setValue(selectionAnchor);
        long position = SelectionHandleDefaults.adjustPosition(selectionState2.getHandlePosition$foundation_release(isStart));
        TextLayoutResult textLayoutResult = selectionState2.textLayoutResult;
        // Without a layout result or layout, only the anchor changes, and anchorOffset, the stored
        // offset and dragDelta keep their old values.
        if (textLayoutResult != null) {
            TextLayout layout = textLayoutResult.getLayout();
            if (layout != null) {
                selectionState2.anchorOffset = layout.getOffsetForPosition(position);
                ActionResult actionResult = new ActionResult(selectionState2.anchorOffset);
                ((StateHolder4) selectionState2.offsetValue).setValue(actionResult);
                // Resetting dragDelta and activeHandle means later progress calls measure movement
                // from this new anchor offset.
                selectionState2.dragDelta = 0L;
                selectionState2.activeHandle = -1;
                TextLayoutResult textLayoutResult2 = selectionState2.textLayoutResult;
                if (textLayoutResult2 != null) {
                    ((StateHolder4) textLayoutResult2.handleVisible).setValue(Boolean.TRUE);
                }
                // Handles are hidden during the drag even though the layout result's handleVisible
                // flag was just set to true.
                selectionState2.setHandlesVisible(false);
            }
        }
    }

    @Override // com.PlaybackCallbacks
    public final void onProgress(long delta) {
        SelectionState2 selectionState2 = this.state;
        // Each delta joins the running dragDelta, and the offset is rebuilt from anchorOffset and
        // that total through ActionResult.add rather than from the previous offset, so this relies
        // on a pause having set anchorOffset.
        selectionState2.dragDelta = ActionResult.add(selectionState2.dragDelta, delta);
        long add = ActionResult.add(selectionState2.anchorOffset, selectionState2.dragDelta);
        ActionResult actionResult = new ActionResult(add);
        ((StateHolder4) selectionState2.offsetValue).setValue(actionResult);
        SelectionState2.updateSelection(selectionState2, selectionState2.getDataStore(), selectionState2.getSelectionRange().start, false, this.isStart, Clipboard.instance.selectionHandler, true);
        selectionState2.setHandlesVisible(false);
    }

    @Override // com.PlaybackCallbacks
    public final void onResume() {
        SelectionState2 selectionState2 = this.state;
        SelectionState2.setAnchor(selectionState2, null);
        SelectionState2.setFocus(selectionState2, null);
        selectionState2.setHandlesVisible(true);
    }

    @Override // com.PlaybackCallbacks
    public final void onStart() {
        SelectionState2 selectionState2 = this.state;
        SelectionState2.setAnchor(selectionState2, null);
        SelectionState2.setFocus(selectionState2, null);
        selectionState2.setHandlesVisible(true);
    }

    @Override // com.PlaybackCallbacks
    public final void onSeekTo(long position) {
    }
}
