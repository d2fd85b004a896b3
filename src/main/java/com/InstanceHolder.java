/*
 * Holds one shared instance, created eagerly when the class is initialized.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final InstanceHolder instance = new InstanceHolder();
}
