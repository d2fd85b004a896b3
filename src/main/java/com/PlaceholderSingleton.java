/*
 * Provides one shared Route instance, exposed as INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderSingleton implements Route {
    @NotNull
    public static final PlaceholderSingleton INSTANCE = new PlaceholderSingleton();
}
