/*
 * Static helper that applies one color tint to a Drawable by delegating to it.
 */
package com;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableTints {
    public static void setTint(@NonNull Drawable drawable, int i) {
        drawable.setTint(i);
    }
}
