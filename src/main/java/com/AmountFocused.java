/*
 * Exposes a shared Marker value through the static INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AmountFocused implements Marker {

    @NotNull
    public static final AmountFocused INSTANCE = new AmountFocused();
}
