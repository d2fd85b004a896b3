/*
 * Shared statement that deletes the workspec row whose id is bound to its single placeholder.
 */
package com;

public final class WorkSpecDeleteQuery extends SharedQueryStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM workspec WHERE id=?";
    }

    public WorkSpecDeleteQuery(DatabaseHandle database) {
        super(database);
    }
}
