/*
 * One lambda class performs one of several actions picked by mode. The two static instances serve
 * a float-array holder (mode 0) and a service-container lookup (mode 1), while the other modes run
 * schema statements on a SQLiteDatabase passed as the argument. Every branch returns Unit except
 * mode 1, which returns a new MigrationResult.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseMigration extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Both static instances have arity one: FLOAT_ARRAY_HANDLER uses mode 0 and DATABASE_SETUP
     * uses mode 1.
     */
    public static final DatabaseMigration DATABASE_SETUP;
    public static final DatabaseMigration FLOAT_ARRAY_HANDLER;
    public final int mode;

    static {
        FLOAT_ARRAY_HANDLER = new DatabaseMigration(1, 0);
        DATABASE_SETUP = new DatabaseMigration(1, 1);
    }

    /**
     * Keeps only the mode and fixes the arity at one.
     */
    public DatabaseMigration(DatabaseSchema schema, int mode) {
        this.mode = mode;
        super(1);
    }

    public DatabaseMigration(int arity, int mode) {
        this.mode = mode;
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.mode) {
            case 0: {
                float[] values = ((FloatArrayHolder) input).values;
                return Unit.INSTANCE;
            }
            case 1: {
                // Resolves the database from the container passed in, then returns a fresh
                // MigrationResult.
                SQLiteDatabase database = (SQLiteDatabase) ServiceContainer.resolve((ServiceContainer) input, SQLiteDatabase.class);
                return new MigrationResult();
            }
            case 2: {
                ((SQLiteDatabase) input).execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);", Arrays.copyOf(new Object[]{"defaulteventqueue", "", "createdAt"}, 3)));
                return Unit.INSTANCE;
            }
            case 3: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                // The drop must come first: each run discards the existing forms table and its
                // rows, so the following CREATE always builds an empty table.
                database.execSQL(String.format("DROP TABLE IF EXISTS %s", Arrays.copyOf(new Object[]{"forms"}, 1)));
                database.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);", Arrays.copyOf(new Object[]{"forms", "", "form"}, 3)));
                return Unit.INSTANCE;
            }
            default: {
                ((SQLiteDatabase) input).execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);", Arrays.copyOf(new Object[]{"telemetry", "", "log"}, 3)));
                return Unit.INSTANCE;
            }
        }
    }
}
