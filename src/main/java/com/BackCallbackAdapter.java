/*
 * Adapts a stored callback to the platform back-invocation callback, and the case id fixed at
 * construction decides how the callback is run.
 */
package com;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter implements OnBackInvokedCallback {

    public final int caseId;
    public final Object callback;

    public BackCallbackAdapter(int i, Object obj) {
        this.caseId = i;
        this.callback = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Case 0 expects a nullable Function0 and does nothing when it is null. Every other id
        // expects a Runnable, and a wrong type fails with ClassCastException when back is invoked.
        switch (this.caseId) {
            case 0:
                Function0 function0 = (Function0) this.callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                ((Runnable) this.callback).run();
                return;
        }
    }
}
