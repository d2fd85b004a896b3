/*
 * Registers the callback on the dispatcher at priority 1000000, the platform's overlay priority,
 * ahead of default-priority callbacks.
 */
package com;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, com.ixrevan.sns.core.presentation.base.i callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
