package com

import java.util.Calendar

/** The current time in epoch milliseconds. */
fun now(): Long = System.currentTimeMillis()

/** The first millisecond of [calendar]'s day, in epoch milliseconds. */
fun startOfDay(calendar: Calendar): Long = (calendar.clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** The last millisecond of [calendar]'s day, in epoch milliseconds. */
fun endOfDay(calendar: Calendar): Long = (calendar.clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.timeInMillis
