/*
 * Contract for objects that supply a non-null title and subtitle for display.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DisplayTextSource {
    @NotNull
    String getSubtitle();

    @NotNull
    String getTitle();
}
