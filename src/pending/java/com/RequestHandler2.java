/*
 * Declares processing of a sourced request, handling of a response continuation, and closing.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface RequestHandler2 {
    Object processRequest(@NotNull RequestSource source, @NotNull RequestEvent event);

    Object handleResponse(@NotNull ResponseContinuation response);

    void close();
}
