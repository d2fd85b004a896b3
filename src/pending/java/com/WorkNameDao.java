/*
 * Room data-access object for the workname table: it reads the names stored for a work spec id and
 * inserts name records through an insertion adapter. Reads use a pooled one-argument statement and
 * a cursor, both released in finally; inserts run inside a transaction.
 */
package com;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.TreeMap;

public final class WorkNameDao implements WorkNameSource {
    public final Object database;
    public final Object insertionAdapter;

    public WorkNameDao(WorkDatabase_Impl database) {
        super();
        this.database = database;
        this.insertionAdapter = new WorkNameInsertAdapter(database);
    }

    @Override
    public ArrayList getNamesForWorkSpecId(String workSpecId) {
        final RoomDatabaseCore database = (WorkDatabase_Impl) this.database;
        final TreeMap<Integer, RoomQuery> queryPool = RoomQuery.queryPool;
        final var statement = RoomQuery.Companion
            .acquire(1, "SELECT name FROM workname WHERE work_spec_id=?");
        // A null id binds SQL NULL, which the = comparison matches with no rows.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.assertNotSuspendingTransaction();
        final var cursor = database.query(statement, null);
        try {
            // The row count presizes the list; a NULL name stays null in the result.
            final var result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertName(WorkNameRecord workName) {
        final RoomDatabaseCore database = (WorkDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((WorkNameInsertAdapter) insertionAdapter).insert(workName);
            // Without this call endTransaction rolls back, so an adapter exception leaves no
            // write.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores both values directly, without creating an insert adapter.
     */
    public WorkNameDao(AttachedOwner database, AttachedValue insertionAdapter) {
        this.database = database;
        this.insertionAdapter = insertionAdapter;
    }
}
