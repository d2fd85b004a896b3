/*
 * Mutable holder for a tint color list and a blend mode, each paired with a set flag that starts
 * false.
 */
package com;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintSettings {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
}
