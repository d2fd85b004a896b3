package com

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An instrument's trading hours: the session at a moment runs on through the sessions that start
 * exactly where it ends, and stops at a gap.
 */
@RunWith(RobolectricTestRunner::class)
class TradingSessionsTest {
    private fun session(from: Long, to: Long) = TradingSession(DateValue(from), DateValue(to))

    @Test
    fun sessionAtJoinsAdjacentSessionsAndStopsAtAGap() {
        val instrument = InstrumentResponse(
            tradingSessions = listOf(session(100, 200), session(200, 300), session(300, 400), session(500, 600)),
        )

        // Inside the first session: it runs on to 400 through the two sessions that follow it
        // without a gap, not to 600.
        assertEquals(session(100, 400), instrument.sessionAt(Date(150)))
        // Between 400 and 500 the next session is the one that starts at 500, on its own.
        assertEquals(session(500, 600), instrument.sessionAt(Date(450)))
        // After the last session ended there is none.
        assertNull(instrument.sessionAt(Date(600)))
    }
}
