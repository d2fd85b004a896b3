/*
 * Supplies a single shared instance of a UI event that carries no data.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyAction implements UiEvent4 {

    @NotNull
    public static final EmptyAction INSTANCE = new EmptyAction();
}
