/*
 * Reads the ExtraCroppingQuirk entry from CameraQuirks.QUIRKS once, at construction, and keeps it
 * in a field.
 */
package com;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class CroppingQuirkHolder {
    public final ExtraCroppingQuirk extraCroppingQuirk;

    public CroppingQuirkHolder() {
        this.extraCroppingQuirk = CameraQuirks.QUIRKS.get(ExtraCroppingQuirk.class);
    }
}
