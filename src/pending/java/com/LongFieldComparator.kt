package com

import java.util.Comparator

// Records without a timestamp come first; the others are ordered from newest to oldest.
class LongFieldComparator : Comparator<ReportRecord> {
    override fun compare(
        a: ReportRecord,
        b: ReportRecord,
    ): Int {
        // While the uploader is shielded, every pair compares as equal.
        if (CrashShield.shieldedObjects.contains(AnrReportUploader::class.java)) {
            return 0
        }
        try {
            val aLongField = a.timestamp
            val bLongField = b.timestamp
            return when {
                // b.compareTo(a) reverses the order. For a=5 and b=9 it gives 1, so a sorts after
                // b.
                aLongField != null -> bLongField?.compareTo(aLongField) ?: 1
                else -> -1
            }
        } catch (t: Throwable) {
            // After the throwable is reported, the comparison falls through to 0.
            CrashShield.handleThrowable(t, AnrReportUploader::class.java)
        }
        return 0
    }
}
