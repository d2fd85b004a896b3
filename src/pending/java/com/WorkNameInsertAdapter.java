/*
 * Inserts WorkName rows pairing a name with a work spec id. INSERT OR IGNORE skips a row that
 * conflicts with an existing one instead of failing. bind fills the two placeholders in column
 * order and binds SQL NULL for a null field.
 */
package com;

public final class WorkNameInsertAdapter extends RowInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    public WorkNameInsertAdapter(Database database) {
        super(database);
    }

    @Override
    public final void bind(SqlStatement statement, Object item) {
        // item must be a WorkNameEntry, or the cast throws ClassCastException.
        WorkNameEntry entry = (WorkNameEntry) item;
        String name = entry.name;
        if (name == null) {
            // Placeholder indices start at 1, matching the column order in createQuery.
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        String workSpecId = entry.workSpecId;
        if (workSpecId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, workSpecId);
        }
    }
}
