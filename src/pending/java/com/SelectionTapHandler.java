/*
 * Handles a tap on a text field, given the tap result. An unfocused field asks for focus, and a
 * focused one shows its bottom sheet if it has one. When the field holds focus and isExpanded is
 * set, a tap outside selection mode places a collapsed cursor at the tapped character. A tap in
 * selection mode clears the selection through the selection manager.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionTapHandler implements Function1 {
    public final LegacyTextInputState state;
    public final TextFieldState controllerState;
    public final boolean isExpanded;
    public final SelectionManager selectionController;
    public final OffsetMapping textLayoutMapping;

    public SelectionTapHandler(LegacyTextInputState state, TextFieldState controllerState,
                               boolean isExpanded, SelectionManager selectionController, OffsetMapping textLayoutMapping) {
        this.state = state;
        this.controllerState = controllerState;
        this.isExpanded = isExpanded;
        this.selectionController = selectionController;
        this.textLayoutMapping = textLayoutMapping;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionResult result = (ActionResult) obj;
        LegacyTextInputState current = state;
        if (!current.hasFocus()) {
            TextFieldState.requestFocus(controllerState);
        } else {
            BottomSheetController controller = current.sheetController;
            if (controller != null) {
                controller.show();
            }
        }
        // Focus is read again here, so the cursor steps run only if focus is held at this point,
        // after any focus request above.
        if (current.hasFocus() && isExpanded) {
            if (current.getHandleState() != HandleState.Selection) {
                ParentInfo layoutResult = current.getLayoutResult();
                // With no layout result yet, the tap cannot be mapped and the value is left
                // unchanged.
                if (layoutResult != null) {
                    // packedValue holds the tap position as a single long, which the layout lookup
                    // reads.
                    long offset = result.packedValue;
                    EditProcessor selection = current.processor;
                    SwitchFunction14 selectionOwner = current.onValueChange;
                    // The layout offset is mapped back into original text before a collapsed
                    // selection is built there.
                    int offset2 = textLayoutMapping.toOriginal(layoutResult.offsetAt(offset, true));
                    selectionOwner.invoke(DataStore.copyDefault(selection.value, null, DigitCounter.textRange(offset2, offset2), 5));
                    // The handle switches to Cursor only for non-empty text; with empty text the
                    // handle state stays as it was.
                    if (current.textDelegate.text.text.length() > 0) {
                        ((StateHolder4) current.handleStateHolder).setValue(HandleState.Cursor);
                    }
                }
            } else {
                // In Selection state the tap clears the selection instead of moving the cursor.
                selectionController.deselect(result);
            }
        }
        return Unit.INSTANCE;
    }
}
