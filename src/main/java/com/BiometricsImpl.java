package com;

import android.content.Context;

/**
 * Biometric support of the device, over the application context (the graph's Biometrics).
 */
public final class BiometricsImpl implements Biometrics {
    public final Context context;

    public BiometricsImpl(Context context) {
        this.context = context;
    }
}
