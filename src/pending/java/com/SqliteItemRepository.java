/*
 * Exposes item queries over one SQLiteDatabase as Flow2 streams, each built by
 * FlowBuilders.queryFlow from a query object: a shared items query, an id-filtered query, or a
 * shared query for all items.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SqliteItemRepository implements ItemQueryContract {

    @NotNull
    public final SQLiteDatabase database;

    public SqliteItemRepository(@NotNull SQLiteDatabase database) {
        this.database = database;
    }

    @NotNull
    @Override
    public final Flow2 observeItems() {
        return FlowBuilders.queryFlow(this.database, ItemQueries.SELECT_ITEMS);
    }

    @NotNull
    @Override
    public final Flow2 observeByIds(@NotNull ArrayList ids) {
        // A new ItemIdQuery is built on each call from the given ids and this repository, unlike
        // the two shared constant queries.
        return FlowBuilders.queryFlow(this.database, new ItemIdQuery(ids, this));
    }

    @NotNull
    @Override
    public final Flow2 getAll() {
        return FlowBuilders.queryFlow(this.database, AllItemsQuery.SELECT_ALL);
    }
}
