/*
 * Marks types that write themselves to a JSON writer, reporting through the given logger.
 */
package com;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Writable {
    void serialize(@NotNull JsonObjectWriter writer, @NotNull SdkLogger logger) throws IOException;
}
