/*
 * Runs one of two startup jobs selected by kind. Kind 0 enables the integrity feature and reads
 * its sampling flag under crash guards; any other kind calls a static method of an imported SDK
 * class.
 */
package com;

import com.appsflyer.internal.AFj1uSDK;

import java.util.Set;

public final class InitTask implements Runnable {
    public final int kind;

    public InitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Set<Object> crashing = CrashShield.crashingObjects;
                // Each level checks crashingObjects before running, so a class already recorded
                // there is skipped entirely.
                if (!crashing.contains(FeatureSetup.class)) {
                    try {
                        IntegrityFeature detector = IntegrityFeature.INSTANCE;
                        if (!crashing.contains(IntegrityFeature.class)) {
                            try {
                                IntegrityFeature.enabled = true;
                                // enabled is set before the flag lookup, so if the lookup throws,
                                // enabled stays true and the throwable is handed to CrashShield
                                // under IntegrityFeature.
                                IntegrityFeature.sampleEnabled = GateKeepers.getFlag("FBSDKFeatureIntegritySample", com.facebook.FacebookSdk.getApplicationId(), false);
                            } catch (Throwable th) {
                                CrashShield.handleThrowable(th, IntegrityFeature.class);
                            }
                        }
                    } catch (Throwable th2) {
                        // Throwables that escape the inner guard are charged to FeatureSetup
                        // instead.
                        CrashShield.handleThrowable(th2, FeatureSetup.class);
                    }
                }
                break;
            default:
                AFj1uSDK.a();
                break;
        }
    }
}
