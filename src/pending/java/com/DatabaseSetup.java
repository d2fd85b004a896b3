/*
 * A lambda that does one of two single-argument jobs, fixed by the constructor used: it either
 * stores an axis range under a semantics key on a receiver or runs a CREATE TABLE statement on an
 * SQLite database. invoke switches on kind, so the argument passed must match the job: a
 * ScopeHolder for kind 0 and an SQLiteDatabase for kind 1.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 sets the axis range semantics; kind 1 creates the feedback queue table.
 */
public final class DatabaseSetup extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final DatabaseSetup INSTANCE;
    public final int kind;

    static {
        // INSTANCE is built through the int constructor, so it has kind 0 and does the axis range
        // job; the 1 passed on is the lambda arity.
        INSTANCE = new DatabaseSetup(1);
    }

    public DatabaseSetup(int size) {
        super(size);
        this.kind = 0;
    }

    public DatabaseSetup(FeedbackQueueHelper helper) {
        super(1);
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScopeHolder receiver = (ScopeHolder)obj;
                AxisRange range = new AxisRange(RangeValue.INSTANCE, RangeMax.INSTANCE);
                KProperty<Object>[] properties = SemanticProperties.delegatedProperties;
                SemanticKey key = SemanticKeys.AXIS_RANGE;
                KProperty<Object> property = SemanticProperties.delegatedProperties[12];
                receiver.set(key, range);
                return Unit.INSTANCE;
            default:
                // The three names fill the placeholders in order: table queue, an id key column
                // and a feedback text column.
                Object[] args = new Object[3];
                args[0] = "queue";
                args[1] = "id";
                args[2] = "feedback";
                // IF NOT EXISTS lets this run on every open without failing on an existing table;
                // the id comes from AUTOINCREMENT.
                String sql = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);", Arrays.copyOf(args, args.length));
                SQLiteDatabase db = (SQLiteDatabase)obj;
                db.execSQL(sql);
                return Unit.INSTANCE;
        }
    }
}
