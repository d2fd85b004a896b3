package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's licence-verification add-on (LVL, not served). The AppsFlyer SDK links
 * against it (its event path hands a listener to checkLicense) and can't log an event on a JVM
 * without it. It checks no licence: every check is refused at once (onLvlFailure).
 */
public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What a licence check answers: the signed licence data, or the failure. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence check refused: no licence verification here"));
    }
}
