package com;

import android.content.Context;

/**
 * Shares content from the app over the application context (one scoped instance).
 */
public final class ShareHelper {
    public final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }
}
