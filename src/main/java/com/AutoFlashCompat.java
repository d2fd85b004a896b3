/*
 * Records at construction whether the quirk list contains AutoFlashUnderExposedQuirk, next to a
 * mutable flashEnabled flag that starts false.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.core.impl.Quirks;

public final class AutoFlashCompat {
    public boolean flashEnabled = false;
    public final boolean autoFlashUnderExposed;

    public AutoFlashCompat(@NonNull Quirks quirks) {
        // Absence of the quirk from the list yields false.
        this.autoFlashUnderExposed = quirks.get(AutoFlashUnderExposedQuirk.class) != null;
    }
}
