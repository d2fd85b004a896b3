// Stand-in for the Clarity SDK's failed result (Clarity is not served).
package com.microsoft.clarity.result;

public final class Failure implements Outcome {
    public final Exception exception;

    public Failure(Exception exception) {
        this.exception = exception;
    }
}
