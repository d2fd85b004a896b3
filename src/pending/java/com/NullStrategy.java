/*
 * Stateless shared UiAction instance with no behaviour of its own, reached through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NullStrategy implements UiAction {
    @NotNull
    public static final NullStrategy INSTANCE = new NullStrategy();
}
