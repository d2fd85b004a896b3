/*
 * Runs ActivityManagerProbe.inspect on the application's ActivityManager unless CrashShield
 * already lists the probe class.
 */
package com;

import android.app.ActivityManager;

public final class ActivityManagerTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (CrashShield.shieldedObjects.contains(ActivityManagerProbe.class)) {
            return;
        }
        try {
            // An Exception is swallowed here, while any other Throwable goes to CrashShield with
            // the probe class.
            ActivityManagerProbe.inspect((ActivityManager) com.facebook.FacebookSdk.getApplicationContext().getSystemService("activity"));
        } catch (Exception ignored) {
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, ActivityManagerProbe.class);
        }
    }
}
