package com;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless marker used through its single shared instance.
 */
public final class EmptyMarker11 implements Marker {

    @NotNull
    public static final EmptyMarker11 INSTANCE = new EmptyMarker11();
}
