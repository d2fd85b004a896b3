/*
 * Looks up the ExtraCroppingQuirk by its class from kq0.a once, at construction, and keeps it.
 */
package com;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingHolder {
    public final ExtraCroppingQuirk extraCroppingQuirk;

    public ExtraCroppingHolder() {
        ExtraCroppingQuirk quirk = kq0.a.get(ExtraCroppingQuirk.class);
        this.extraCroppingQuirk = quirk;
    }
}
