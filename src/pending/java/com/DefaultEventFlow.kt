/*
 * Turns a flow of cursors into a flow of event lists: each cursor from the source is read row by
 * row through the repository mapper, closed, and emitted as a new list.
 */
package com

import android.database.Cursor

class DefaultEventFlow(
        val source: ActionFlow,
        val mapper: EventRepository
) : Flow<List<DefaultEventModel>> {

    override suspend fun collect(collector: FlowCollector<List<DefaultEventModel>>) {
        return source.collect(CursorMapper(collector, mapper))
    }

    class CursorMapper(
            val upstream: FlowCollector<List<DefaultEventModel>>,
            val mapper: EventRepository
    ) : FlowCollector<Cursor> {
        override suspend fun emit(value: Cursor) {
            val items = mutableListOf<DefaultEventModel>()
            // use closes the cursor even if mapping throws; an empty cursor yields an empty list.
            value.use { cursorItem ->
                if (cursorItem.count != 0) {
                    while (cursorItem.moveToNext()) {
                        val item = mapper.eventFromCursor(cursorItem)
                        items.add(item)
                    }
                }
            }
            upstream.emit(items.toList())
        }
    }
}
