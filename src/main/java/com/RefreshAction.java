/*
 * Singleton transfer screen event with value semantics: every RefreshAction equals every other
 * one, all of them share one constant hash, and each prints as Refresh.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class RefreshAction implements TransferScreenEvent {
    @NotNull
    public static final RefreshAction INSTANCE = new RefreshAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The type check alone decides equality, since the class has no fields to compare.
        if (!(o instanceof RefreshAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1303142917;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Refresh";
    }
}
