/*
 * Single shared Route implementation with no members, reached through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider implements Route {

    @NotNull
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
