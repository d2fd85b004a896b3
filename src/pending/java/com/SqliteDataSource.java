/*
 * Exposes queries over one SQLiteDatabase as ActionFlow values built by FileSystem.queryFlow.
 * getAll uses the shared FEEDBACK_READER function, and queryByIds uses a new QueryByIdsFunction
 * holding the id list and this source.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SqliteDataSource implements ListQuery {
    @NotNull
    public final SQLiteDatabase database;

    public SqliteDataSource(@NotNull SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    @NotNull
    public final ActionFlow getAll() {
        return FileSystem.queryFlow(this.database, FeedbackQueryFunction.FEEDBACK_READER);
    }

    @Override
    @NotNull
    public final ActionFlow queryByIds(@NotNull List list) {
        return FileSystem.queryFlow(this.database, new QueryByIdsFunction(list, this));
    }
}
