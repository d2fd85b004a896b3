/*
 * Stateless EmptyMarker implementation exposed through one shared static instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultEmptyMarker implements EmptyMarker {

    @NotNull
    public static final DefaultEmptyMarker INSTANCE = new DefaultEmptyMarker();
}
