/*
 * An ArrayDeque subclass whose add override throws a NullPointerException on every call.
 */
package com;

import java.util.ArrayDeque;

public final class LockedArrayDeque extends ArrayDeque {

    @Override // java.util.ArrayDeque, java.util.Deque
    public final boolean add(Object obj) {
        throw null;
    }
}
