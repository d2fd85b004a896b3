/*
 * Writes a non-null value using a non-null context and may throw IOException.
 */
package com;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueWriter<TValue, TContext> {
    void write(@NonNull TValue tvalue, @NonNull TContext tcontext) throws IOException;
}
