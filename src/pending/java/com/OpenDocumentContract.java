/*
 * Activity-result contract that opens the system document picker, filtered to the given MIME type
 * array, and returns the chosen Uri, or null.
 */
package com;

import android.content.Context;
import android.content.Intent;

public final class OpenDocumentContract extends ResultContract {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        return new Intent("android.intent.action.OPEN_DOCUMENT").putExtra("android.intent.extra.MIME_TYPES", (String[]) obj).setType("*/*");
    }

    @Override
    public final ResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        String[] types = (String[]) obj;
        return null;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, yields null even when an
        // intent came back.
        if (resultCode != -1) {
            intent = null;
        }
        if (intent != null) {
            return intent.getData();
        }
        return null;
    }
}
