/*
 * Runs the given migrations through DataMigrationRunner with the supplied scope.
 */
package com

suspend fun DataMigrationInitializerLambda(scope: ResultHandler3, migrations: List<DataMigration<Any?>>) {
  DataMigrationRunner.runMigrations(migrations, scope)
}
