/*
 * Writer contract whose methods return a FluentWriter so calls can be chained, each able to throw
 * IOException.
 */
package com;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface FluentWriter {
    @NonNull
    FluentWriter writeBoolean(boolean value) throws IOException;

    @NonNull
    FluentWriter writeName(String name) throws IOException;
}
