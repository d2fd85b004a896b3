/*
 * A FundsAction with no members of its own; INSTANCE gives callers one shared object.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPlaceholder2 implements FundsAction {
    @NotNull
    public static final DefaultPlaceholder2 INSTANCE = new DefaultPlaceholder2();
}
