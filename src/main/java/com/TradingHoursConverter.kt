package com

import android.util.LruCache
import java.util.function.Supplier
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeParseException
import java.util.Calendar

class TradingHoursConverter  {
    private val timeFormat = DateFormats.hourMinute
    private val cache = Supplier { Calendar.getInstance() }
    /**
     * Форматирует LocalTime в строку времени
     */
    fun formatTime(time: LocalTime): String {
        val calendar = cache.get() ?: return "00:00"
        // The calendar is reused from the cache, so it is cleared to drop any date left from an
        // earlier call.
        calendar.clear()
        calendar[Calendar.HOUR_OF_DAY] = time.hour
        calendar[Calendar.MINUTE] = time.minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return timeFormat.format(calendar.time) ?: "00:00"
    }
    /**
     * Форматирует диапазон времени в строку вида "<начало>-<конец>"
     *
     * @param start время начала
     * @param end время окончания
     * @param isFullDay если true и end = 00:00, то возвращаем "24:00"
     */
    fun formatRange(start: LocalTime, end: LocalTime, isFullDay: Boolean): String {
        val startStr = formatTime(start)
        // With isFullDay, 09:00 to 00:00 gives "09:00-24:00". Without it, the result is
        // "09:00-00:00".
        val endStr = if (isFullDay && end == LocalTime.MIDNIGHT) {
            "24:00"
        } else {
            formatTime(end)
        }
        return "$startStr-$endStr"
    }
    companion object {
        /**
         * The list starts at Sunday, so index 0 is SUNDAY, unlike DayOfWeek, which starts on
         * Monday.
         */
        val WEEK_DAYS = listOf(
            DayOfWeek.SUNDAY,
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY,
            DayOfWeek.SATURDAY
        )
        /**
         * Парсит строку времени вида "09:00" в LocalTime ("24:00" даёт LocalTime.MAX),
         * или возвращает null если формат не поддерживается
         */
        fun parseTime(timeStr: String): LocalTime? {
            return try {
                // "24:00" is handled apart because LocalTime.parse rejects hour 24. LocalTime.MAX
                // is 23:59:59.999999999, so formatTime turns it back into "23:59", not "24:00".
                if (timeStr == "24:00") LocalTime.MAX else LocalTime.parse(timeStr)
            } catch (e: DateTimeParseException) {
                // Any other unparseable text yields null instead of throwing.
                null
            }
        }
    }
    /**
     * Представляет диапазон времени с началом и концом
     */
    data class TimeRange(val start: LocalTime, val end: LocalTime)

    val name = "TRADING_HOURS_CONVERTER"
    private val rangeCache = LruCache<CacheKey, Pair<LocalTime, LocalTime>?>(10)

}
