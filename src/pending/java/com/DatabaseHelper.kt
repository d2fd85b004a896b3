/*
 * Opens the SQLite database and hands all schema work to an ordered list of schema objects.
 * Creation runs each object's createSchema, and any version change, up or down, runs each object's
 * migrateSchema without looking at the old or new version numbers.
 */
package com

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.runBlocking

class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * List order is the order the steps run, and each step is awaited before the next one starts.
     */
    val migrations : List<DatabaseSchema> = listOf(
        MigrationV1(1),
        MigrationV2(),
        MigrationV3(),
        MigrationV4(),
        SchemaMigration(),
        MigrationV6(),
        MigrationV1(0)
    )

    companion object {
        private const val DATABASE_NAME = "usabilla.db"
        private const val DATABASE_VERSION = 10
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // runBlocking holds the helper's calling thread until every step has finished, so the
        // callback returns only after the schema work is done.
        runBlocking {
            if (db == null) return@runBlocking
            migrations.forEach {
                it.createSchema(db).await()
            }
        }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        runBlocking {
            if (db == null) return@runBlocking
            migrations.forEach {
                it.migrateSchema(db).await()
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        runBlocking {
            if (db == null) return@runBlocking
            migrations.forEach {
                it.migrateSchema(db).await()
            }
        }
    }

}
