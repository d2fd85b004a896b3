package com

/**
 * Base for a schema migration of a database from [startVersion] to [endVersion].
 */
abstract class DatabaseMigration2(
    /** The starting database version. */
    @JvmField val startVersion: Int,
    /** The ending database version. */
    @JvmField val endVersion: Int
) {
    /**
     * Applies the schema change from startVersion to endVersion on the given database.
     */
    abstract fun migrate(db: SqlDatabase)
}
