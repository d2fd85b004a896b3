/*
 * Waits until three minutes after updatedAt, then dispatches ReloadCalendar.
 */
package com

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class CalendarRefreshDelay(
    private val calendarState: CalendarEvent,
    private val emitter: EventHandler2<in ResultContainer>,
) {
    suspend fun refresh() {
        // For example, updatedAt one minute ago waits two minutes, and a past deadline returns
        // immediately.
        delay(TimeUnit.MINUTES.toMillis(3) + calendarState.updatedAt - System.currentTimeMillis())
        emitter.dispatch(ReloadCalendar)
    }
}
