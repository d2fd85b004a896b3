package com.dorledor.feature.economicCalendar.eventInfo

import com.EventInfoRequest

/** The sheet's retry after a failed load: loads the event [eventId] (history under [groupId]) again. */
data class Fetch(val eventId: Long, val groupId: Long) : EventInfoRequest
