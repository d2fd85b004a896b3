/*
 * Supplies a non-null StageDescription through getSession to whoever holds the provider.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SessionProvider2 {
    @NotNull
    StageDescription getSession();
}
