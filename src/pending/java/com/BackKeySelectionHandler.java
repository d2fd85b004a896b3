/*
 * Key handler that, in selection mode, consumes the back key by dismissing the current selection;
 * it returns TRUE when handled and FALSE otherwise, leaving the event unconsumed.
 */
package com;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class BackKeySelectionHandler implements Function1 {
    public final InputModeState inputState;
    public final SelectionController selection;

    public BackKeySelectionHandler(InputModeState inputState, SelectionController selection) {
        this.inputState = inputState;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
        // Back key in selection mode clears the selection
        if (this.inputState.getMode() == InputMode.Selection && keyEvent.getKeyCode() == 4 && IndexChecks.typeOf(keyEvent) == 1) {
            this.selection.dismiss(null);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
