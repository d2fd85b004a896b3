/*
 * Stateless singleton DefaultType; every caller shares INSTANCE, and the class declares no members
 * of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance2 implements DefaultType {

    @NotNull
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
