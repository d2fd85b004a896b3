/*
 * Immutable value for one calendar month: year, month number, day count, how many days the first
 * of the month sits after the start of the week, and the month's start as UTC milliseconds. Two
 * instances are equal only when all five fields match, and the hash is built from the same five
 * fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CalendarMonth {
    public final int daysFromStartOfWeekToFirstOfMonth;
    /**
     * Count of days in the month, stored as passed; the constructor checks no range.
     */
    public final int numberOfDays;
    public final int month;
    public final long startUtcTimeMillis;
    public final int year;

    public CalendarMonth(int year, int month, int numberOfDays, int daysFromStartOfWeekToFirstOfMonth, long startUtcTimeMillis) {
        this.year = year;
        this.month = month;
        this.numberOfDays = numberOfDays;
        // Offset from the week's first day to the first of the month; e.g. 3 means three days of
        // the week come before the first.
        this.daysFromStartOfWeekToFirstOfMonth = daysFromStartOfWeekToFirstOfMonth;
        this.startUtcTimeMillis = startUtcTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        // Fields are compared one by one and the first difference returns false;
        // startUtcTimeMillis is compared last.
        if (this.year != calendarMonth.year) {
            return false;
        }
        if (this.month != calendarMonth.month) {
            return false;
        }
        if (this.numberOfDays != calendarMonth.numberOfDays) {
            return false;
        }
        if (this.daysFromStartOfWeekToFirstOfMonth != calendarMonth.daysFromStartOfWeekToFirstOfMonth) {
            return false;
        }
        return this.startUtcTimeMillis == calendarMonth.startUtcTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Year, month, numberOfDays and the offset are nested through HashCodes.mix with 31, then
        // the start millis hash is added, so equal months give equal hashes.
        return Long.hashCode(this.startUtcTimeMillis) + HashCodes.mix(this.daysFromStartOfWeekToFirstOfMonth, HashCodes.mix(this.numberOfDays, HashCodes.mix(this.month, Integer.hashCode(this.year) * 31, 31), 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("CalendarMonth(year=");
        sb.append(this.year);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", numberOfDays=");
        sb.append(this.numberOfDays);
        sb.append(", daysFromStartOfWeekToFirstOfMonth=");
        sb.append(this.daysFromStartOfWeekToFirstOfMonth);
        sb.append(", startUtcTimeMillis=");
        sb.append(this.startUtcTimeMillis);
        sb.append(')');
        return sb.toString();
    }
}
