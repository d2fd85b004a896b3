/*
 * Stateless UiAction with one shared instance, INSTANCE, and no members.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyHolder13 implements UiAction {

    @NotNull
    public static final EmptyHolder13 INSTANCE = new EmptyHolder13();
}
