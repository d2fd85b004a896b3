/*
 * Receives a JSON string of timing entries and decodes it into cache entries. For each entry that
 * is not a mark and overlaps the first span's window, it adds a finished child span, then finishes
 * the first span with the given status and end date. If decoding fails, no children are added, but
 * the first span is still finished.
 */
package com

import android.webkit.ValueCallback
import io.sentry.SpanStatus
import java.util.Date

class CacheEntriesCallback(
    val firstSpan: TransactionSpan,
    val timestampBuilder: SpanDate,
    val context: SpanStatus,
    val methodIds: Set<String>,
) : ValueCallback<Any?> {
    override fun onReceiveValue(result: Any?) {
        // The cast throws on null or any value that is not a String, before the first span is
        // finished.
        val json = result as String
        val outcome = try {
            Outcome.Success(JsonHolder.json.decode(ListOfSerializer(ICacheEntry.serializer()), json))
        } catch (e: Throwable) {
            Outcome.Failure(e)
        }
        @Suppress("UNCHECKED_CAST")
        val entries = outcome.valueOrNull() as List<ICacheEntry>?
        for (entry in entries.orEmpty()) {
            if (entry.entryType != "mark") {
                // entry times are in milliseconds
                val nanosPerMilli = 1000000L.toDouble()
                // Example: a startTime of 1.5 ms gives a Date at 1 ms and 1,500,000 ns.
                val entryStartDate = NanotimeDate(
                    Date(entry.startTime.toLong()),
                    (entry.startTime * nanosPerMilli).toLong()
                )
                val entryEnd = entry.startTime + entry.duration
                val entryEndDate = NanotimeDate(Date(entryEnd.toLong()), (entryEnd * nanosPerMilli).toLong())
                if (entryEndDate.compareTo(firstSpan.startDate()) >= 0 &&
                    entryStartDate.compareTo(timestampBuilder) <= 0
                ) {
                    val span = firstSpan.startChild(entry.entryType, entry.name, entryStartDate)
                    // isCached is "true" only when the entry's name is in methodIds.
                    span.setData("isCached", methodIds.contains(entry.name).toString())
                    // The entry's response status maps to a span status, with OK used when it
                    // cannot be mapped.
                    span.finish(SpanStatus.fromHttpStatusCode(entry.responseStatus, SpanStatus.OK), entryEndDate)
                }
            }
        }
        firstSpan.finish(context, timestampBuilder)
    }
}
