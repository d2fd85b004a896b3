/*
 * Wraps a TimeoutException and builds its message from that cause plus the execution thread's
 * stack frames, joined with commas.
 */
package com.ixrevan.sns.internal.fingerprint.tools.threading.safe

import java.util.concurrent.TimeoutException

internal class TimeoutExecutionException(
    timeoutException: TimeoutException,
    private val executionThreadStackTrace: List<StackTraceElement>?
) : Exception(timeoutException) {

    override val message: String
        get() {
            val cause = cause
            // A null trace list leaves child null, so the message then ends with "stacktrace:
            // null."
            val child = executionThreadStackTrace?.joinToString(transform = { element -> element.toString() })
            return "The execution took too long to complete." +
                " Original exception: $cause," +
                " execution thread stacktrace: $child."
        }

}
