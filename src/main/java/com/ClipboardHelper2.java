package com;

import android.content.ClipboardManager;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ClipboardHelper2 implements ClipboardAccess {

    @NotNull
    public final ClipboardManager clipboardManager;

    public ClipboardHelper2(@NotNull Context context) {
        // "clipboard" is the platform's clipboard service name. The manager is fetched once and
        // kept.
        this.clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
    }
}
