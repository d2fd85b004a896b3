/*
 * Given a SQLiteDatabase, returns a Cursor over all defaultevents rows matching the stored
 * campaignId, which is bound as a query argument rather than spliced into the SQL.
 */
package com;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class DefaultEventsQuery extends Dv1 implements Function1 {

    public final String campaignId;

    public DefaultEventsQuery(String str) {
        super(1);
        this.campaignId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SQLiteDatabase) obj).rawQuery("SELECT * FROM defaultevents WHERE campaignId = ?", new String[]{this.campaignId});
    }
}
