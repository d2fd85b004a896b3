/*
 * Single shared instance of Callback2 that declares no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultCallback2 implements Callback2 {
    @NotNull
    public static final DefaultCallback2 INSTANCE = new DefaultCallback2();
}
