// Stand-in for the Clarity SDK's internal state (Microsoft Clarity is not served by the registry).
// Session recording is not rebuilt: no session is ever started, so the session-aware actions keep
// their values as pending; errors are logged.
package com.microsoft.clarity.actions;

import android.util.Log;

import com.microsoft.clarity.SessionStartedCallback;
import com.microsoft.clarity.models.telemetry.ErrorType;
import com.microsoft.clarity.session.ClaritySession;

public final class ClarityInternals {
    /** Guards the session and the pending values. */
    public static final Object lock = new Object();
    /** The running session; null while none runs (always, in this stand-in). */
    public static ClaritySession session;
    public static SessionStartedCallback pendingSessionCallback;
    public static boolean pendingSessionCallbackSet;
    public static String pendingUserId;

    private ClarityInternals() {
    }

    public static void handleError(Exception exception, ErrorType type) {
        Log.e("Clarity", "Clarity " + type.name() + " failed", exception);
    }
}
