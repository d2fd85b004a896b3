/*
 * Provides one shared instance of a stateless UiEvent4 implementation.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultUiEvent4 implements UiEvent4 {
    @NotNull
    public static final DefaultUiEvent4 INSTANCE = new DefaultUiEvent4();
}
