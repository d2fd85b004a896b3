/*
 * Database migration from schema version 11 to 12 that adds a non-null integer out_of_quota_policy
 * column to workspec. Existing rows get 0 in that column. MIGRATION_11_12 is the shared instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class WorkSpecMigration11To12 extends DatabaseMigration2 {
    @NotNull
    public static final WorkSpecMigration11To12 MIGRATION_11_12 = new WorkSpecMigration11To12(11, 12);

    public WorkSpecMigration11To12(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void migrate(@NotNull DatabaseConnection databaseConnection) {
        databaseConnection.execSql("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}
