/*
 * Holds two one-argument callbacks selected by classId. One builds a new app lifecycle tracker
 * from a context it does not read. The other creates the event tracking table on a SQLite
 * database.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackingTableCreator extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Created through the int constructor, so classId is 0 and invoke builds trackers.
     */
    public static final TrackingTableCreator INSTANCE = new TrackingTableCreator(1);
    public final int classId;

    public TrackingTableCreator(int i) {
        super(i);
        this.classId = 0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                TrackerContext trackerContext = (TrackerContext) obj;
                return new AppLifecycleTracker();
            default:
                ((SQLiteDatabase) obj).execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR);", Arrays.copyOf(new Object[]{"defaulteventtracking", "id", "trackingData", "erasable"}, 4)));
                return Unit.INSTANCE;
        }
    }

    /**
     * The helper argument is not stored; this constructor only selects the table-creating branch.
     */
    public TrackingTableCreator(TrackingDatabaseHelper databaseHelper) {
        super(1);
        this.classId = 1;
    }
}
