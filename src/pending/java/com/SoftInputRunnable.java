/*
 * Performs one of two view actions, chosen by kind, when run.
 */
package com;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputRunnable implements Runnable {
    public final int kind;
    public final View view;

    public SoftInputRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 asks the view's InputMethodManager to show the soft keyboard with no flags;
            // any other kind passes the view to f instead.
            case 0:
                View view = this.view;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            default:
                com.ixrevan.sns.internal.core.common.i.f(this.view);
                return;
        }
    }
}
