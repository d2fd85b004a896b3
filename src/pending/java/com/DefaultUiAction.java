/*
 * Provides one shared instance of a stateless UiAction implementation.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultUiAction implements UiAction {
    @NotNull
    public static final DefaultUiAction INSTANCE = new DefaultUiAction();
}
