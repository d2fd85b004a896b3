/*
 * A stateless TargetMarker kept as one shared INSTANCE, so callers reuse it instead of creating
 * new objects.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedEmptyTarget implements TargetMarker {
    @NotNull
    public static final SharedEmptyTarget INSTANCE = new SharedEmptyTarget();
}
