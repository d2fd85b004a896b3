/*
 * Lends out one lazily compiled statement. An atomic flag marks it in use, a caller arriving while
 * it is taken gets a freshly compiled one, and release clears the flag only for the shared
 * instance, so each acquire should be paired with a release.
 */
package com

import java.util.concurrent.atomic.AtomicBoolean

internal abstract class SharedSqliteStatement(
    private val database: DatabaseHandle,
) {

    private val lock = AtomicBoolean(false)

    private val stmt by lazy {
        createNewStatement()
    }

    abstract fun createQuery(): String

    private fun createNewStatement(): SqliteStatement {
        val sql = createQuery()
        return database.compileStatement(sql)
    }

    private fun getStmt() = stmt

    open fun acquire(): SqliteStatement {
        assertNotMainThread()
        return getStmt(lock.compareAndSet(false, true))
    }

    open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    /**
     * Any statement other than the shared one is left untouched here.
     */
    open fun release(statement: SqliteStatement) {
        if (statement === getStmt()) {
            lock.set(false)
        }
    }

    private fun getStmt(canUseCached: Boolean): SqliteStatement {
        if (canUseCached) return getStmt()
        else {
            return createNewStatement()
        }
    }
}
