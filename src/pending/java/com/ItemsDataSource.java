/*
 * Data access contract for items: batch insert and delete, lookups by id or by timestamp together
 * with a name, and a flow of all items.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemsDataSource {
    @NotNull ActionFlow insertAll(@NotNull List items);
    @NotNull ActionFlow deleteAll(@NotNull List items);
    @NotNull ActionFlow findByIdAndName(int id, @NotNull String name);
    @NotNull ActionFlow findByTimestampAndName(long timestamp, @NotNull String name);
    @NotNull OnErrorFlow getAll();
}
