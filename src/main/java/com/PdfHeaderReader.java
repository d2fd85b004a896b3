/*
 * Fetches the HeaderData extra named "headers" from an Intent, or null when absent.
 */
package com;

import android.content.Intent;

import com.rajat.pdfviewer.HeaderData;

public final class PdfHeaderReader {

    public static Object getHeaders(Intent intent) {
        return intent.getParcelableExtra("headers", HeaderData.class);
    }
}
