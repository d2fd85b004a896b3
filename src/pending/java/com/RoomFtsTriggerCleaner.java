/*
 * Drops every SQLite trigger whose name starts with room_fts_content_sync_. It first reads all
 * trigger names from sqlite_master into a list and closes the cursor. Then it goes through the
 * built list and runs DROP TRIGGER IF EXISTS for each name that matches.
 */
package com;

import android.database.Cursor;

import java.io.IOException;
import java.util.ListIterator;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class RoomFtsTriggerCleaner {
    public static final void dropRoomFtsTriggers(@NotNull SqlDatabase database) throws IOException {
        EffectList triggerNames = SingletonUtils.newList();
        Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // All names are collected before any DROP runs, so the schema does not change while
            // the query cursor is open.
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                // On failure the cursor is closed with the original throwable passed for
                // suppression, and then that throwable is rethrown.
                CloseUtils.closeWithSuppressed(cursor, th);
                throw th2;
            }
        }
        cursor.close();
        ListIterator listIterator = SingletonUtils.build(triggerNames).listIterator(0);
        while (true) {
            EffectList.Iter iter = (EffectList.Iter) listIterator;
            if (!iter.hasNext()) {
                return;
            }
            String str = (String) iter.next();
            // The match is case-sensitive because the ignore-case flag is false.
            if (kotlin.text.StringsKt.startsWith(str, "room_fts_content_sync_", false)) {
                // IF EXISTS stops a trigger that is already gone from making the statement fail.
                database.execSql("DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }
}
