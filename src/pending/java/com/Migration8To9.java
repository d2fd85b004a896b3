/*
 * Schema migration from version 8 to 9 that adds a non-null integer run_in_foreground column to
 * workspec, setting existing rows to 0.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Migration8To9 extends DatabaseMigration2 {
    @NotNull
    public static final Migration8To9 INSTANCE = new Migration8To9(8, 9);

    @Override
    public final void migrate(@NotNull WritableDatabase database) {
        database.execSql("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }

    public Migration8To9(int i, int i2) {
        super(i, i2);
    }
}
