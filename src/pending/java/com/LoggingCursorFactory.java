/*
 * Cursor factory that passes each query, wrapped in a QueryProgram, to the QueryBinder before it
 * returns a plain SQLiteCursor for it.
 */
package com;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryBinder listener;

    public LoggingCursorFactory(QueryBinder binder) {
        super();
        this.listener = binder;
    }

    @Override  // android.database.sqlite.SQLiteDatabase$CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Binding happens before the cursor is built, so whatever the binder applies to the query
        // is already in place when the cursor runs it.
        this.listener.bind(new QueryProgram(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}
