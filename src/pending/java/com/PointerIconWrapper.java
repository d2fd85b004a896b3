/*
 * A PointerIconType whose equality checks only the exact class: any two PointerIconWrapper
 * instances are equal, and any other object, null included, is not.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PointerIconWrapper implements PointerIconType {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class<?> cls = null;
        if (other != null) {
            Class<?> cls2 = other.getClass();
            cls = cls2;
        }
        if (!PointerIconWrapper.class.equals(cls)) {
            return false;
        }
        PointerIconWrapper wrapper = (PointerIconWrapper) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // Throwing null raises a NullPointerException on every call.
        throw null;
    }

    @Override
    @NotNull
    public final String toString() {
        // Returns the same fixed string for every instance.
        return "AndroidPointerIcon(pointerIcon=null)";
    }
}
