/*
 * Overrides equality for a generic type: equals answers true for the very same instance, and false
 * for null or any object that is not an UnsafeIdentity.
 */
package com;

import org.jetbrains.annotations.Nullable;

public final class UnsafeIdentity<T> {
    @Override
    public final boolean equals(@Nullable Object obj) {
        boolean bl = false;
        if (this == obj) {
            bl = true;
        } else if (obj instanceof UnsafeIdentity) {
            ((UnsafeIdentity)obj).getClass();
            throw null;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        System.identityHashCode(null);
        throw null;
    }
}
