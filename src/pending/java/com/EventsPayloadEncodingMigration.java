/*
 * Adds a nullable payload_encoding text column to the events table, so existing rows read NULL
 * there.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class EventsPayloadEncodingMigration implements EventStoreSchema.Migration {

    @Override
    public void migrate(@NotNull SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
