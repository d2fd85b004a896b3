/*
 * Stateless auth event exposed through one shared instance; equality is by type, so any two
 * instances are equal, and hashCode returns a fixed constant that agrees with that.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PinAnimationFinished implements AuthEvent {

    @NotNull
    public static final PinAnimationFinished instance = new PinAnimationFinished();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PinAnimationFinished;
    }

    @Override
    public final int hashCode() {
        return -581118896;
    }

    @Override
    @NotNull
    public final String toString() {
        return "PinAnimationFinished";
    }
}
