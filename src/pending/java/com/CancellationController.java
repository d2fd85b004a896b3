/*
 * Holds a platform cancellation signal and a listener, with static helpers that create and cancel
 * signals.
 */
package com;

import android.os.CancellationSignal;

public final class CancellationController {
    public CancellationSignal cancellationSignal;
    public CancelListener callback;

    public static final class CancellationSignalHelper {
        public static void cancelSignal(CancellationSignal cancellationSignal) {
            cancellationSignal.cancel();
        }
        public static CancellationSignal createSignal() {
            return new CancellationSignal();
        }
    }
}
