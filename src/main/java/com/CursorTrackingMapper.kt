/*
 * Turns each emitted cursor into its first row's trackingData string and forwards that string to
 * the wrapped collector.
 */
package com

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

class CursorTrackingMapper<T>(val downstream: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cursor is closed before the value is passed downstream
        val trackingData = (value as Cursor).use {
            // An empty cursor forwards null instead of trying to read a row.
            if (it.count == 0) {
                null
            } else {
                it.moveToNext()
                it.getString(it.getColumnIndex("trackingData"))
            }
        }
        downstream.emit(trackingData)
    }
}
