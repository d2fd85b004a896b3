/*
 * Applies in turn each migration whose shouldMigrate accepts the current state, feeding each
 * result to the next, and queues a MigrateAction per applied migration so its cleanUp can run
 * later.
 */
package com

suspend fun runMigrations(migrations: List<Migration<Any?>>, cleanUpActions:ArrayList<suspend ()->Unit>, startingData: Any?):Any? {
    var state: Any? = startingData
    migrations.forEach { migration ->
        if (migration.shouldMigrate(state)) {
            cleanUpActions.add(MigrateAction(migration))
            state = migration.migrate(state)
        }
    }

    return state
}

class MigrateAction(val migration: Migration<Any?>) : suspend () -> Unit {
    override suspend operator fun invoke(){
        migration.cleanUp()
    }
}
