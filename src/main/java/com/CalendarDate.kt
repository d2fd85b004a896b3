/*
 * Holds a calendar day as year, month and day-of-month fields beside a UTC millisecond instant; it
 * is ordered by that instant and counts as equal only when all four values match.
 */
package com

class CalendarDate(val year: Int, month: Int, dayOfMonth: Int, utcTimeMillis: Long) :
    Comparable<CalendarDate> {
    val month: Int
    val dayOfMonth: Int
    val utcTimeMillis: Long

    init {
        this.month = month
        this.dayOfMonth = dayOfMonth
        this.utcTimeMillis = utcTimeMillis
    }

    /**
     * Sorting uses utcTimeMillis alone, and the year, month and day fields are ignored here.
     */
    override operator fun compareTo(other: CalendarDate): Int {
        return utcTimeMillis.compareTo(other.utcTimeMillis)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDate) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (dayOfMonth != other.dayOfMonth) return false
        return utcTimeMillis == other.utcTimeMillis
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals compares, in declaration order, with the usual
        // multiplier of 31.
        return ((year.hashCode() * 31 + month.hashCode()) * 31 + dayOfMonth.hashCode()) * 31 +
            utcTimeMillis.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("CalendarDate(year=")
        sb.append(year)
        sb.append(", month=")
        sb.append(month)
        sb.append(", dayOfMonth=")
        sb.append(dayOfMonth)
        sb.append(", utcTimeMillis=")
        sb.append(utcTimeMillis)
        sb.append(')')
        return sb.toString()
    }
}
