// Stand-in for the Clarity SDK's successful result (Clarity is not served).
package com.microsoft.clarity.result;

public final class Success implements Outcome {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }
}
