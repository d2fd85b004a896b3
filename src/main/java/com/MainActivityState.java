/*
 * Immutable value holding one flag, whether the user is authorized, with equality, hashing and
 * text form all derived from that single field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class MainActivityState {
    public final boolean isAuthorized;

    /**
     * Defaults to the unauthorized state.
     */
    public MainActivityState() {
        this(false);
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise it is equal only to another
        // MainActivityState with the same flag.
        if (this != o) {
            if (!(o instanceof MainActivityState)) {
                return false;
            }
            if (this.isAuthorized != ((MainActivityState)o).isAuthorized) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isAuthorized);
    }

    @NotNull
    @Override
    public final String toString() {
        return BooleanAppendKt.appendAndClose(new StringBuilder("MainActivityState(isAuthorized="), this.isAuthorized, ')');
    }

    public MainActivityState(boolean isAuthorized) {
        this.isAuthorized = isAuthorized;
    }
}
