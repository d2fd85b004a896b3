/*
 * Describes the defaultevents table. It formats the CREATE TABLE statement and supplies flows that
 * create or migrate the schema on a given SQLite database through CreateSchemaAction and
 * MigrateSchemaAction.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class SchemaMigration implements DatabaseSchema {
    @NotNull
    public final String getCreateTableSql() {
        // Ten placeholders are filled in order: the table name, id as VARCHAR primary key, six
        // VARCHAR columns up to createdAt, resetDuration as INTEGER DEFAULT 0, and lastModifiedAt.
        // IF NOT EXISTS makes a repeat run a no-op.
        StringBuilder sb0 = new StringBuilder("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER DEFAULT 0, %s VARCHAR);");
        Object[] arr_object = new Object[10];
        arr_object[0] = "defaultevents";
        arr_object[1] = "id";
        arr_object[2] = "targetingId";
        arr_object[3] = "campaignId";
        arr_object[4] = "campaignFormId";
            arr_object[5] = "modules";
            arr_object[6] = "bannerPosition";
            arr_object[7] = "createdAt";
            arr_object[8] = "resetDuration";
            arr_object[9] = "lastModifiedAt";
        // The argument count must match the placeholders; too few would throw
        // MissingFormatArgumentException.
        return String.format(sb0.toString(), Arrays.copyOf(arr_object, 10));
    }

    @Override
    @NotNull
    public final ActionFlow createSchema(@NotNull SQLiteDatabase db) {
        return FileSystem.queryFlow(db, new CreateSchemaAction(0, this));
    }

    @Override
    @NotNull
    public final ActionFlow migrateSchema(@NotNull SQLiteDatabase db) {
        return FileSystem.queryFlow(db, new MigrateSchemaAction(this));
    }
}
