/*
 * Turns each Cursor emitted into a list of the "id" column strings, passes that list downstream
 * and closes the cursor.
 */
package com

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

class CursorIdMapper<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val cursor = value as Cursor
        val ids = mutableListOf<String>()
        // use closes the cursor even when reading throws.
        cursor.use {
            if (it.count != 0) {
                while (it.moveToNext()) {
                    ids.add(it.getString(it.getColumnIndex("id")))
                }
            }
        }
        downstream.emit(ids as T)
    }
}
