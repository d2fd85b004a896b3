/*
 * Runnable that reports a code together with the context's package name. The report is skipped
 * when the reporter class is shielded.
 */
package com;

import android.content.Context;

public final class DeferredPackageCheck implements Runnable {
    public final int code;
    public final Context context;

    public DeferredPackageCheck(Context context, int i) {
        this.code = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int code = this.code;
        Context context = this.context;
        if (ErrorReporter.shieldedObjects.contains(PackageReporter.class)) {
            return;
        }
        try {
            PackageReporter.INSTANCE.report(code, context.getPackageName());
            return;
        } catch (Throwable th) {
            // Catching Throwable keeps a failing report from escaping run and reaching the
            // executing thread, and routes it to the error reporter instead.
            ErrorReporter.handleThrowable(th, PackageReporter.class);
            return;
        }
    }
}
