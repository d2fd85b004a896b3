/*
 * Failure callback for a biometric prompt that ignores the throwable. It looks up the biometric
 * fragment by tag through the host's fragment manager and calls f(3) on it, logging an error
 * instead when the manager is null or the fragment is not found.
 */
package com;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelAuthenticationHandler implements Function1 {
    public final BiometricPromptHost host;

    public CancelAuthenticationHandler(BiometricPromptHost biometricPromptHost) {
        this.host = biometricPromptHost;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // The fragment manager is read when the callback runs, so it may be null even if the host
        // had one earlier.
        FragmentManager fragmentManager = this.host.fragmentManager;
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
        } else {
            BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.D("androidx.biometric.BiometricFragment");
            if (biometricFragment == null) {
                Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
            } else {
                biometricFragment.f(3);
            }
        }
        return Unit.INSTANCE;
    }
}
