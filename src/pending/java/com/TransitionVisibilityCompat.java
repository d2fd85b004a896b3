/*
 * Sets a view's transition visibility: through the superclass on API 28, and elsewhere by calling
 * the View method directly until that call fails once.
 */
package com;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class TransitionVisibilityCompat extends ViewPropertyCompat {
    public static boolean sUseApi = true;

    @Override
    public void setTransitionVisibility(@NonNull View view, int i) {
        int i2 = Build.VERSION.SDK_INT;
        // API 28 uses the base implementation
        if (i2 == 28) {
            super.setTransitionVisibility(view, i);
        } else if (sUseApi) {
            try {
                Api28Impl.setTransitionVisibility(view, i);
            } catch (NoSuchMethodError unused) {
                // After one NoSuchMethodError the static flag stays false, so every later call on
                // a non-28 device does nothing.
                sUseApi = false;
            }
        }
    }

    public static final class Api28Impl {
        public static void setTransitionVisibility(View view, int i) {
            view.setTransitionVisibility(i);
        }
    }
}
