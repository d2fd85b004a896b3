/*
 * One Function1 class whose operationType picks the action: 0 selects from the campaigns table, 1
 * returns a new ProvidedInstance, 2 drops and recreates the defaulteventtracking table, and any
 * other value returns TRUE for a FilterItem.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DbOperation extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Shared singletons for types 0 and 1; type 2 and higher come only from the constructors.
     */
    public static final DbOperation queryInstance = new DbOperation(1, 0);
    public static final DbOperation createInstance = new DbOperation(1, 1);
    public final int operationType;

    public DbOperation(int arity, int operationType) {
        super(arity);
        this.operationType = operationType;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.operationType) {
            case 0:
                // Query operation
                SQLiteDatabase db0 = (SQLiteDatabase) argument;
                // The caller receives the open Cursor over every row and column and must close it.
                return db0.rawQuery("SELECT * FROM " + "campaigns", null);

            case 1:
                // Create operation
                ServiceContainer container1 = (ServiceContainer) argument;
                return new ProvidedInstance();

            case 2:
                // Drop and recreate table operation
                SQLiteDatabase db2 = (SQLiteDatabase) argument;
                String tableName2 = "defaulteventtracking";
                // Dropping first means the create that follows always starts from an empty table
                // with three VARCHAR columns, with id as the key.
                db2.execSQL(String.format("DROP TABLE IF EXISTS %s", new Object[]{tableName2}));
                db2.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR);",
                        new Object[]{tableName2, "id", "trackingData", "erasable"}));
                return Unit.INSTANCE;

            default:
                // Accepts any value
                ((FilterItem) argument).getClass();
                return Boolean.TRUE;
        }
    }

    /**
     * Arity is fixed at 1 whatever the second argument is.
     */
    public DbOperation(int creationType, Object unused) {
        super(1);
        this.operationType = creationType;
    }
}
