/*
 * Holds a mutable map from string keys to arbitrary values, exposed directly as a public field.
 */
package com;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AttributeStore {
    @NotNull
    public final HashMap<String, Object> attributes = new HashMap<>();
}
