// Stand-in for the Clarity SDK's result helpers (Clarity is not served).
package com.microsoft.clarity.result;

import java.util.concurrent.Callable;

public final class Outcomes {
    private Outcomes() {
    }

    /** Runs the call; its exception becomes a Failure instead of escaping. */
    public static Outcome runSafely(Callable<?> call) {
        try {
            return new Success(call.call());
        } catch (Exception e) {
            return new Failure(e);
        }
    }
}
