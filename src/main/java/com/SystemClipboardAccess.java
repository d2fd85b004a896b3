/*
 * Clipboard access that looks up the system clipboard service once, from the given context, when
 * it is constructed.
 */
package com;

import android.content.ClipboardManager;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class SystemClipboardAccess implements ClipboardAccess {

    @NotNull
    public final ClipboardManager clipboardManager;

    public SystemClipboardAccess(@NotNull Context context) {
        // The service is fetched by its string name and cast directly to ClipboardManager.
        this.clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
    }
}
