/*
 * A flow that also exposes its items as a list.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SharedFlow<T> extends Flow<T> {
    @NotNull
    List<T> getItems();
}
