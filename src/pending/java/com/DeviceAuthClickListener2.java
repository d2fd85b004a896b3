/*
 * Dialog click listener that captures a DeviceAuthDialog together with an id, a state object, a
 * token and two dates, and passes all of them to the dialog's f method when clicked. The button
 * index is ignored, so every button wired to this listener makes the same call.
 */
package com;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

public final class DeviceAuthClickListener2 implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog dialog;
    public final String id;
    public final DeviceAuthDialog.b state;
    public final String token;
    public final Date expiresAt;
    public final Date dataExpiresAt;

    public DeviceAuthClickListener2(DeviceAuthDialog dialog, String id, DeviceAuthDialog.b state, String token, Date expiresAt, Date dataExpiresAt) {
        this.dialog = dialog;
        this.id = id;
        this.state = state;
        this.token = token;
        this.expiresAt = expiresAt;
        this.dataExpiresAt = dataExpiresAt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.f(this.id, this.state, this.token, this.expiresAt, this.dataExpiresAt);

    }

}
