/*
 * Prepared SQL statement that deletes all worktag rows whose work_spec_id equals the single bound
 * argument.
 */
package com;

public final class WorkTagDeleteQuery extends SharedStatement {
    public WorkTagDeleteQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }
}
