package com

import kotlinx.serialization.Serializable

/**
 * An instrument's weekly trading schedule (InstrumentsApi.getInstrumentInfo; written: no file had
 * it): per week day (1 = Monday .. 7 = Sunday) its trading ranges in minutes from midnight, as the
 * instrument info screen prints them ("09:30-24:00").
 */
@Serializable
class InstrumentScheduleData(val sessions: List<Session> = emptyList()) {
    @Serializable
    class Session(val day: Int = 1, val ranges: List<Range> = emptyList())

    @Serializable
    class Range(val fromMinutes: Int = 0, val toMinutes: Int = 0)
}
