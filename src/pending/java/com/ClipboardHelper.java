/*
 * Copies plain text to the system clipboard. On API level 32 and below it also runs a follow-up
 * coroutine with the second string on the IO dispatcher and blocks the caller until that coroutine
 * finishes.
 */
package com;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class ClipboardHelper {
    public final ClipboardManager clipboard;
    @NotNull
    public final CoroutineScope scope;

    public ClipboardHelper(@NotNull Context context, @NotNull CoroutineScope scope) {
        ClipboardManager manager;
        this.scope = scope;
        Object systemService = context.getSystemService("clipboard");
        // If the service is missing or of another type, the field stays null and the copy step is
        // skipped.
        if (systemService instanceof ClipboardManager) {
            manager = (ClipboardManager) systemService;
        } else {
            manager = null;
        }
        this.clipboard = manager;
    }

    public final void copyToClipboard(@NotNull String str, @NotNull String str2) {
        try {
            // The clip label is empty; only the text in str is stored.
            ClipData newPlainText = ClipData.newPlainText("", str);
            ClipboardManager clipboardManager = this.clipboard;
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(newPlainText);
            }
            // Because of runBlocking, a caller on the main thread waits for the coroutine to
            // finish; API 33 and later skip this step entirely.
            if (Build.VERSION.SDK_INT <= 32) {
                kotlinx.coroutines.CoroutineScope coroutineScope2 = DefaultDispatchers.defaultScope;
                BuildersKt.runBlocking(CoroutineDispatchers.io, new ClipboardHelper$copyToClipboard$1(this, str2, null));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
