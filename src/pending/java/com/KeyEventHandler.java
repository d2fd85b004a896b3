/*
 * Key-event callback that turns D-pad presses from a physical, non-keyboard device into focus
 * moves, and the center key into showing a bottom sheet. It returns a Boolean: for an arrow key,
 * whatever moveFocus reports; for the center key, always true; and for any other key, event type
 * or device, false.
 */
package com;

import android.view.InputDevice;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {
    public final FocusManager focusManager;
    public final SheetControllerHolder controllerHolder;

    public KeyEventHandler(FocusManager focusManager, SheetControllerHolder controllerHolder) {
        this.focusManager = focusManager;
        this.controllerHolder = controllerHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((ComposeKeyEvent) obj).nativeKeyEvent;
        // getDevice returns null for events with no source device, and the check below then leaves
        // the event unhandled.
        InputDevice device = keyEvent.getDevice();
        boolean z = false;
        // Only D-pad input (513 = SOURCE_DPAD) from a physical device that is not a keyboard (257 = SOURCE_KEYBOARD)
        if (device != null && device.supportsSource(513) && !device.isVirtual() && KeyEventTypes.getType(keyEvent) == 2 && keyEvent.getSource() != 257) {
            FocusManager focusManager = this.focusManager;
            // Key codes 19..23: DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT, DPAD_CENTER
            if (KeyCodes.matches(19, keyEvent)) {
                // Up, down, left and right map to moveFocus arguments 5, 6, 3 and 4 in that order.
                z = focusManager.moveFocus(5);
            } else if (KeyCodes.matches(20, keyEvent)) {
                z = focusManager.moveFocus(6);
            } else if (KeyCodes.matches(21, keyEvent)) {
                z = focusManager.moveFocus(3);
            } else if (KeyCodes.matches(22, keyEvent)) {
                z = focusManager.moveFocus(4);
            } else if (KeyCodes.matches(23, keyEvent)) {
                // The controller is read when the key arrives, not at construction, so a sheet
                // attached later is still shown.
                BottomSheetController bottomSheetController = this.controllerHolder.controller;
                if (bottomSheetController != null) {
                    bottomSheetController.show();
                }
                // The center key counts as handled even when no controller is attached.
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
