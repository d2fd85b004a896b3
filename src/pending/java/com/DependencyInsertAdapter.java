/*
 * Room insertion adapter that writes one Dependency row from its two string ids.
 */
package com;

public final class DependencyInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // With OR IGNORE, a row that breaks a table constraint is skipped without an error instead
        // of failing the insert.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    /**
     * Binds values in the column order of createQuery: 1 for work_spec_id and 2 for
     * prerequisite_id. A null id is bound as SQL NULL.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Dependency dependency = (Dependency) obj;
        String str = dependency.workSpecId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = dependency.prerequisiteId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
    }

    public DependencyInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
