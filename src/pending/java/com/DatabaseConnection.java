/*
 * Declares a closable database connection with transaction control, compiled statements, raw SQL
 * execution, updates from ContentValues, and queries that return Android Cursors, one of which can
 * be cancelled through a CancellationSignal.
 */
package com;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface DatabaseConnection extends Closeable {
    void beginTransaction();

    @NotNull
    SqlStatement compileStatement(@NotNull String sql);

    void endTransaction();

    void execSql(@NotNull String sql) throws SQLException;

    void executeWithArgs(@NotNull Object[] args) throws SQLException;

    boolean inTransaction();

    boolean isOpen();

    boolean isReadOnly();

    @NotNull
    Cursor query(@NotNull SqlQuery query);

    @NotNull
    Cursor queryRaw(@NotNull String sql);

    @NotNull
    Cursor rawQueryCancellable(@NotNull SqlQuery query, CancellationSignal cancellationSignal);

    void reset();

    void setTransactionSuccessful();

    int update(@NotNull ContentValues contentValues, Object[] args);
}
