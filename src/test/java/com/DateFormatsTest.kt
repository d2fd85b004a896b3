/*
 * Checks DateFormats.parseLegacyDate on timestamps with six fractional digits, with and without a
 * trailing Z.
 */
package com

import java.time.Instant
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** DateFormats' older parsing path, which parseDate falls back to when the RFC 3339 parser fails. */
class DateFormatsTest {
    @Test
    fun legacyUtcTimeWithMicrosecondsKeepsItsMilliseconds() {
        // Six fractional digits come back as milliseconds: .123456 gives .123.
        val date = DateFormats.parseLegacyDate("2024-05-01T10:00:00.123456Z")

        assertEquals(Instant.parse("2024-05-01T10:00:00.123Z"), date?.toInstant())
    }

    @Test
    fun legacyTimeWithMicrosecondsAndNoOffsetIsReadAsTheFormatsLocalTime() {
        val date = DateFormats.parseLegacyDate("2024-05-01T10:00:00.123456")

        // Without an offset, the time is read in iso8601Micros' own time zone, so the expected
        // instant is built in that zone.
        val local = LocalDateTime.parse("2024-05-01T10:00:00.123").atZone(DateFormats.iso8601Micros.timeZone.toZoneId())
        assertEquals(local.toInstant(), date?.toInstant())
    }
}
