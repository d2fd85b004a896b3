/*
 * Forwards every dialog button click, with the dialog and its which-button value, to
 * ApplicantDataDialog.handleClick, holding no state itself.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import android.content.DialogInterface;

public final class ApplicantDataDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ApplicantDataDialog.handleClick(dialogInterface, i);
    }
}
