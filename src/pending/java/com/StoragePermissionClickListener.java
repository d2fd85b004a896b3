/*
 * Dialog click listener that, for any button, passes the external storage write permission name to
 * the activity's x.a. The button index i is ignored.
 */
package com;

import android.content.DialogInterface;

import com.rajat.pdfviewer.PdfViewerActivity;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final PdfViewerActivity activity;

    public StoragePermissionClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.x.a("android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
