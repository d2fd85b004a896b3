/*
 * One shared StateMarker instance with no state, reached through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder2 implements StateMarker {
    @NotNull
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
