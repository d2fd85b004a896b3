/*
 * Declares two search calls, one over a CharSequence and one over a String, each taking a long and
 * its own continuation type and returning Object.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SuspendSearch {
    Object searchText(@NotNull CharSequence text, long j, @NotNull TextSearchContinuation continuation);

    Object searchString(@NotNull String str, long j, @NotNull StringSearchContinuation continuation);
}
