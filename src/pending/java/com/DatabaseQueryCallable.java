/*
 * Callable that opens the owner's database helper and then runs a query for the stored key,
 * returning the query result.
 */
package com;

import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    public final String key;
    public final DatabaseOwner owner;

    public DatabaseQueryCallable(DatabaseOwner owner, String key) {
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        DatabaseOwner database = this.owner;
        // Open must come first, because the helper's database field is read right after and passed
        // to ensureOpen.
        database.helper.open();
        LocalDatabase localDatabase = database.helper.database;
        ComponentContext.ensureOpen(localDatabase);
        return localDatabase.query(this.key);
    }
}
