/*
 * Records once, at construction, whether the given camera quirk set contains
 * Preview3AThreadCrashQuirk, and exposes the answer as an immutable boolean flag.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.core.impl.Quirks;

public final class CameraQuirkFlags {
    public final boolean hasPreview3AThreadCrash;

    public CameraQuirkFlags(@NonNull Quirks quirks) {
        this.hasPreview3AThreadCrash = quirks.contains(Preview3AThreadCrashQuirk.class);
    }
}
