/*
 * Provides one shared Callbacks instance that declares no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultCallbacks implements Callbacks {

    @NotNull
    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();
}
