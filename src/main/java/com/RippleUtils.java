/*
 * Normalizes ripple colors and tests view drawable states. ensureColorStateList turns null into a
 * fully transparent list. On API level 27 and lower it also logs a warning when the default color
 * is transparent but the enabled-and-pressed color is not. isEnabledAndPressed scans a state array
 * for the enabled flag plus any one of the focused, pressed or hovered flags.
 */
package com;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

public final class RippleUtils {
    // android.R.attr.state_enabled, android.R.attr.state_pressed
    public static final int[] ENABLED_PRESSED_STATE_SET = new int[]{16842910, 16842919};
    public static final String TAG = RippleUtils.class.getSimpleName();

    @NonNull
    public static ColorStateList ensureColorStateList(ColorStateList rippleColor) {
        if (rippleColor != null) {
            if (Build.VERSION.SDK_INT <= 27) {
                int defaultColor = rippleColor.getDefaultColor();
                boolean defaultColorHasNoAlpha = Color.alpha(defaultColor) == 0;
                // Falls back to 0, a fully transparent color, when no entry of the list matches
                // the enabled-and-pressed state set.
                int enabledPressedColor = rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0);
                boolean enabledPressedColorHasAlpha = Color.alpha(enabledPressedColor) != 0;
                // Only logs; the list is returned unchanged whether or not the warning fires.
                if (defaultColorHasNoAlpha && enabledPressedColorHasAlpha) {
                    Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                }
            }

            return rippleColor;
        } else {
            // ColorStateList.valueOf(0) gives one transparent color for every state, so callers
            // never receive null.
            return ColorStateList.valueOf(0);
        }
    }

    public static boolean isEnabledAndPressed(@NonNull int[] state) {
        boolean hasEnabled = false;
        boolean hasPressed = false;

        // state_enabled, then state_focused, state_pressed and state_hovered
        for (int s : state) {
            if (s == 16842910) {
                hasEnabled = true;
            } else if (s == 16842908 || s == 16842919 || s == 16843623) {
                hasPressed = true;
            }
        }

        // Both flags must be present, in any order: {pressed, enabled} gives true, while {enabled}
        // alone or {focused, pressed} gives false.
        return hasEnabled && hasPressed;
    }
}
