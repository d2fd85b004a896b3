package com

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * DateFormats' first parser: an RFC 3339 date-time ("2024-05-01T10:00:00Z",
 * "2024-05-01T10:00:00.123456+03:00", any number of fraction digits); one without an offset is
 * read as UTC. Throws DateTimeParseException on anything else, which DateFormats.parseDate
 * catches before it tries its older patterns.
 */
class AdvancedRfc3339Parser {
    fun parse(input: String): Date {
        val instant = try {
            OffsetDateTime.parse(input).toInstant()
        } catch (e: DateTimeParseException) {
            LocalDateTime.parse(input).toInstant(ZoneOffset.UTC)
        }
        return Date.from(instant)
    }
}

/** Extensions DateFormats uses on its formats. */
fun java.text.DateFormat.withUtcZone(): java.text.DateFormat = apply {
    timeZone = java.util.TimeZone.getTimeZone("UTC")
}
