/*
 * Stateless shared PositionEvent value, reached through INSTANCE and compared by identity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SingletonImpl implements PositionEvent {
    @NotNull
    public static final SingletonImpl INSTANCE = new SingletonImpl();
}
