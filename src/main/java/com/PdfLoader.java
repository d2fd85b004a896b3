package com;

import android.content.Context;

/**
 * Loads PDF documents over the application context (one scoped instance).
 */
public final class PdfLoader {
    public final Context context;

    public PdfLoader(Context context) {
        this.context = context;
    }
}
