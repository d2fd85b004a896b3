/*
 * Contract for fetching all items, or only the items with the given ids, each as an ActionFlow.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract interface ListQuery {
    @NotNull
    public abstract ActionFlow getAll();

    @NotNull
    public abstract ActionFlow queryByIds(@NotNull List ids);
}
