/*
 * Runnable whose type, fixed at construction, picks one of three jobs for the target. 0 hands a
 * pending value stored in a PdfRendererView to its recycler view once, 1 runs a DeferredAction,
 * and any other value runs a Sentry teardown on the target. The target must be of the class the
 * chosen case casts to, or run throws ClassCastException.
 */
package com;

import com.rajat.pdfviewer.PdfRendererView;

public final class SentryCleanupTask implements Runnable {
    public final int type;
    public final Object target;

    public SentryCleanupTask(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                PdfRendererView pdfView = (PdfRendererView) this.target;
                // -1 marks that no value is pending; resetting m_2 to -1 after use makes a
                // repeated run do nothing.
                if (pdfView.m_2 != -1) {
                    pdfView.getRecyclerView().j0(pdfView.m_2);
                    pdfView.m_2 = -1;
                    return;
                }
                return;
            case 1:
                ((DeferredAction) this.target).run();
                return;
            default:
                io.sentry.android.core.internal.util.a scopesLifecycleObserver = (io.sentry.android.core.internal.util.a) this.target;
                scopesLifecycleObserver.s(true);
                io.sentry.util.a.a_2 hubListToken = io.sentry.android.core.internal.util.a.n.a();
                // Each token is closed after its body whether or not the body throws. If close
                // also fails, that failure is added to the body's exception as suppressed, as
                // try-with-resources does.
                try {
                    io.sentry.android.core.internal.util.a.o.clear();
                } catch (Throwable e) {
                    try {
                        hubListToken.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                hubListToken.close();
                io.sentry.util.a.a_2 versionedListToken = io.sentry.android.core.internal.util.a.l.a();
                try {
                    io.sentry.android.core.internal.util.a.m = null;
                } catch (Throwable e) {
                    try {
                        versionedListToken.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                versionedListToken.close();
                io.sentry.android.core.w.e.d(scopesLifecycleObserver);
                return;
        }
    }
}
