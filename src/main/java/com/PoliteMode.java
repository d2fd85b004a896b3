/*
 * Stateless value type whose instances all equal one another, share the hash code of 0 and print
 * as "Polite". The int constructor ignores its argument.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PoliteMode {
    public PoliteMode() {
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PoliteMode)) {
            return false;
        }
        ((PoliteMode) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Polite";
    }

    public PoliteMode(int i) {
    }
}
