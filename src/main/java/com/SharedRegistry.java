/*
 * Holds one process-wide, mutable, untyped HashSet shared through a static field.
 */
package com;

import java.util.HashSet;

public final class SharedRegistry {
    public static final HashSet entries = new HashSet();
}
