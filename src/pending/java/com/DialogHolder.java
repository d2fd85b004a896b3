/*
 * Pairs a dialog with its callback, from either an AlertDialog with a DateTimePicker or a
 * DialogHandle with a DialogListener, both stored as Object.
 */
package com;

import android.app.AlertDialog;

public final class DialogHolder {
    public final Object dialog;
    public final Object callback;

    public DialogHolder(DateTimePicker callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public DialogHolder(DialogHandle dialog, DialogListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
}
