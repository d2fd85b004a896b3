/*
 * Reads the legacy auto-exposure FPS range quirk from a camera Quirks set once, at construction.
 */
package com;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.core.impl.Quirks;

public final class FpsRangeHolder {

    public final Range<Integer> fpsRange;

    public FpsRangeHolder(@NonNull Quirks quirks) {
        // fpsRange stays null when the quirk is absent; otherwise it holds the quirk's field a.
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = quirks.get(AeFpsRangeLegacyQuirk.class);
        if (aeFpsRangeLegacyQuirk == null) {
            this.fpsRange = null;
        } else {
            this.fpsRange = aeFpsRangeLegacyQuirk.a;
        }
    }
}
