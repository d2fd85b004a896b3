/*
 * Singleton PickerEvent with no state of its own, reached through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder implements PickerEvent {
    @NotNull
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
