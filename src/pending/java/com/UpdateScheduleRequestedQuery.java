/*
 * Reusable update statement: bind schedule_requested_at first, then the id of the workspec row.
 */
package com;

public final class UpdateScheduleRequestedQuery extends SharedSqliteStatement {

    public UpdateScheduleRequestedQuery(DatabaseHandle databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }
}
