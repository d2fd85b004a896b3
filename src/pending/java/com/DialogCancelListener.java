/*
 * Forwards a dialog's cancel event to its CancelTarget; the dialog argument is ignored.
 */
package com;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CancelTarget target;

    public DialogCancelListener(CancelTarget target) {
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        target.cancel();
    }
}
