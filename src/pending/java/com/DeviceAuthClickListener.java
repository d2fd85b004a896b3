/*
 * Click handler for a DeviceAuthDialog. It replaces the dialog's content view with the view
 * returned by the owner's g(false). If the owner holds a non-null stored request, it then passes
 * that request back to the owner's E0.
 */
package com;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

public final class DeviceAuthClickListener implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog dialog;

    public DeviceAuthClickListener(DeviceAuthDialog deviceAuthDialog) {
        this.dialog = deviceAuthDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        View progressBarView = this.dialog.g(false);
        Dialog dialog2 = this.dialog.getDialog();
        // getDialog returns null when the fragment has no dialog, so the content swap is skipped
        // then.
        if (dialog2 != null) {
            dialog2.setContentView(progressBarView);
        }
        LoginClient.Request request = this.dialog.X0;
        if (request != null) {
            this.dialog.E0(request);
        }
    }
}
