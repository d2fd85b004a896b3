/*
 * Hosts a dialog inside a fragment. A caller-supplied dialog is returned as is; otherwise an empty
 * AlertDialog is built on first use and reused after that. Cancellation is forwarded to the
 * optional listener.
 */
package com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog1;
        if (dialog != null) {
            dialog1 = dialog;
        } else {
            // Only the fallback path turns showsDialog off, so the fragment does not show the
            // built AlertDialog itself.
            setShowsDialog(false);
            // The AlertDialog is built once and kept in the field, so later calls return the same
            // instance; building it needs an attached context.
            if (alertDialog == null) {
                Context context = getContext();
                Preconditions.checkNotNull(context);
                alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog1 = alertDialog;
        }
        return dialog1;
    }
}
