/*
 * Converts each incoming value into CalendarEventInfo and passes it downstream.
 */
package com

class CalendarEventInfoCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<CalendarEventInfo>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not an EventList fails this cast with a ClassCastException.
        val info = CalendarEventInfo.Mapper.fromProto(value as EventProto.EventList)
        downstream.emit(info)
    }
}
