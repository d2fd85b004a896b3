/*
 * Supplies a log message on demand: each invoke returns "Fail " followed by the stored string,
 * such as a timestamp.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class FailureMessageSupplier implements Function0 {
    public final String string;

    public FailureMessageSupplier(String string) {
        this.string = string;
    }

    @Override
    public final Object invoke() {
        return "Fail " + this.string;
    }
}
