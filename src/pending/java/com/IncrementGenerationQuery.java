/*
 * Reusable SQL statement that raises a work spec's generation counter by one; its single parameter
 * binds the row id.
 */
package com;

public final class IncrementGenerationQuery extends SharedSqliteStatement {
    public IncrementGenerationQuery(DatabaseHandle databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET generation=generation+1 WHERE id=?";
    }
}
