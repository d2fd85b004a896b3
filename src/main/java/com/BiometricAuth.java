package com;

import android.content.Context;

/**
 * Biometric sign-in over the device's biometrics.
 */
public final class BiometricAuth {
    public final Context context;
    public final Biometrics biometrics;

    public BiometricAuth(Context context, Biometrics biometrics) {
        this.context = context;
        this.biometrics = biometrics;
    }
}
