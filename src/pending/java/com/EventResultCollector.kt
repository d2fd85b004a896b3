/*
 * Casts each value to a nullable EventResult and passes downstream the SDK's Boolean result, or
 * null.
 */
package com

import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.eventengine.EventResult

internal class EventResultCollector<T>(
    private val downstream: ValueCollector<Boolean?>,
) : ValueCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as EventResult?)?.let { Usabilla.usabillaInternal.a(it) })
    }

}
