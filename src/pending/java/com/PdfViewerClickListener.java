/*
 * Dialog click listener that, whichever button is pressed, runs an ActionRunnable2 built with 3
 * and the activity on the activity's UI thread.
 */
package com;

import android.app.Activity;
import android.content.DialogInterface;

import com.rajat.pdfviewer.PdfViewerActivity;

public final class PdfViewerClickListener implements DialogInterface.OnClickListener {

    public final PdfViewerActivity activity;

    public PdfViewerClickListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean flag = PdfViewerActivity.z;
        Activity host = this.activity;
        host.runOnUiThread(new ActionRunnable2(3, host));
    }
}
