/*
 * Wraps an Android ClipData in a holder whose one field is set once in the constructor and never
 * changed.
 */
package com;

import android.content.ClipData;

import org.jetbrains.annotations.NotNull;

public final class ClipDataHolder {
    @NotNull
    public final ClipData clipData;

    public ClipDataHolder(@NotNull ClipData clipData) {
        this.clipData = clipData;
    }
}
