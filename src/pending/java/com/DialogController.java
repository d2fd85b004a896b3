/*
 * Contract for a dialog that can be shown, dismissed, checked for visibility and asked for its
 * DialogState.
 */
package com;

public interface DialogController {
    boolean isShowing();

    void dismiss();

    DialogState getState();

    void show();
}
