/*
 * Turns each emitted Cursor into a list of rows built by the row mapper, sorts that list with
 * PriorityComparator and forwards it downstream. The cursor is closed once it has been read.
 */
package com

import android.database.Cursor

class CursorListCollector<T>(
    val downstream: FlowCollector<List<Any?>>,
    val rowMapper: EventRepository
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val cursor = value as Cursor
        val result = mutableListOf<Any?>()
        cursor.use {
            // An empty cursor still leads to an empty list being emitted downstream.
            if (it.count == 0) {
                return@use
            }

            while (it.moveToNext()) {
                result.add(rowMapper.eventFromCursor(it))
            }
        }

        val sortedResult = result.toList().sortedWith(PriorityComparator())
        downstream.emit(sortedResult)
    }
}
