/*
 * Stateless singleton implementation of Callback2 that declares no members of its own and is
 * shared through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultImplement implements Callback2 {
    @NotNull
    public static final DefaultImplement INSTANCE = new DefaultImplement();
}
