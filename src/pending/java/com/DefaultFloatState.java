/*
 * Holds a shared Float Tween built from 15, EasingCurves.DEFAULT and 2.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultFloatState {

    @NotNull
    public static final Tween<Float> DEFAULT_FLOAT = new Tween<>(15, EasingCurves.DEFAULT, 2);
}
