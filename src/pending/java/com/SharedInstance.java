/*
 * Stateless ResultState2 singleton reached only through its static instance field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance implements ResultState2 {
    @NotNull
    public static final SharedInstance instance = new SharedInstance();
}
