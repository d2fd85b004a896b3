/*
 * Sends a font-fetch outcome to a callback by running a task on the given executor. A success task
 * carries the loaded typeface, and a failure task carries the nonzero result code.
 */
package com;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

public final class FontResultDispatcher {

    @NonNull
    public final FontFetcher.Callback callback;
    @NonNull
    public final TaskExecutor executor;

    public FontResultDispatcher(@NonNull FontFetcher.Callback callback, @NonNull TaskExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public final void onResult(@NonNull FontWorker.Outcome result) {
        int resultCode = result.resultCode;
        // A result code of 0 means the typeface was loaded
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TypefaceSuccessTask(callback, typeface));
            return;
        }
        // Any nonzero code is handed on unchanged inside the failure task.
        executor.execute(new TypefaceFailureTask(callback, resultCode));
    }
}
