/*
 * Contract for creating a SQLite schema and for migrating an existing one, each returning an
 * ActionFlow.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public abstract interface DatabaseSchema {
    @NotNull
    public abstract ActionFlow createSchema(@NotNull SQLiteDatabase db);

    @NotNull
    public abstract ActionFlow migrateSchema(@NotNull SQLiteDatabase db);
}
