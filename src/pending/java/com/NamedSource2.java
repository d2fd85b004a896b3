/*
 * Read-only contract for something with a non-null name, description and icon.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface NamedSource2 {
    @NotNull
    String getName();

    @NotNull
    String getDescription();

    @NotNull
    IconSource getIcon();
}
