/*
 * Stateless Route implementation, shared as one singleton through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance3 implements Route {
    @NotNull
    public static final SharedInstance3 INSTANCE = new SharedInstance3();
}
