/*
 * Compares by a mode set at construction: 0 orders PriceAlerts, 1 compares nullable Longs, and any
 * other mode orders Files by last-modified time, oldest first.
 */
package com

import java.io.File

class MultiKeyComparator(private val mode: Int) : Comparator<Any?> {

    override fun compare(o: Any?, o1: Any?): Int {
        return when (mode) {
            0 -> {
                val first = o as PriceAlert
                val second = o1 as PriceAlert?
                val firstId = first.id
                // Alerts without an id come first, the rest by descending id.
                if (firstId != null) {
                    val secondId = second!!.id
                    // For ids 3 and 5 this returns a positive value, so 5 sorts first; a second
                    // alert with no id ranks before any alert that has one.
                    if (secondId != null) secondId.compareTo(firstId) else 1
                } else {
                    if (second != null && second.id == null) 0 else -1
                }
            }
            1 -> com.microsoft.clarity.d.c.a(o as Long?, o1 as Long?)
            else -> {
                val file = o as File
                val file1 = o1 as File
                file.lastModified().compareTo(file1.lastModified())
            }
        }
    }
}
