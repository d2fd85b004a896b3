/*
 * A stateless MoreEvent with one shared instance held in INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyRegistry implements MoreEvent {
    @NotNull
    public static final EmptyRegistry INSTANCE = new EmptyRegistry();
}
