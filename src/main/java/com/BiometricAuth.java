package com;

import android.content.Context;

/**
 * Biometric sign-in, over the app's theme controller (AppComponent case 113).
 */
public final class BiometricAuth {
    public final Context context;
    public final ThemeController biometrics;

    public BiometricAuth(Context context, ThemeController biometrics) {
        this.context = context;
        this.biometrics = biometrics;
    }
}
