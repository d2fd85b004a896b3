/*
 * Routes error and warning log calls either to the LogAdaptor library or to android.util.Log, a
 * choice made once when the class loads. The static block creates the single shared instance,
 * probes for LogAdaptor by class name, and stores the result in a flag that every method reads.
 */
package com;

import android.util.Log;

import com.huawei.appgallery.log.LogAdaptor;

public final class CertLogger {
    public static final CertLogger instance;

    public boolean huaweiLogAvailable;

    static {
        CertLogger logger = new CertLogger();
        try {
            // Class.forName both checks that the class is present and initializes it. A
            // ClassNotFoundException selects the platform log instead.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            logger.huaweiLogAvailable = true;
        } catch (ClassNotFoundException unused) {
            logger.huaweiLogAvailable = false;
        }
        instance = logger;
    }

    public final void logError(String str, String str2) {
        if (this.huaweiLogAvailable) {
            ((LogAdaptor) HuaweiLog.adaptor).e(str, str2);
        } else {
            Log.e(str, str2);
        }
    }

    public final void logErrorWithException(String str, String str2, Exception exc) {
        if (this.huaweiLogAvailable) {
            ((LogAdaptor) HuaweiLog.adaptor).e(str, str2, exc);
        } else {
            Log.e(str, str2, exc);
        }
    }

    /**
     * Warnings always use the fixed tag X509CertUtil; callers supply only the message.
     */
    public final void logWarning(String str) {
        if (this.huaweiLogAvailable) {
            ((LogAdaptor) HuaweiLog.adaptor).w("X509CertUtil", str);
        } else {
            Log.w("X509CertUtil", str);
        }
    }
}
