/*
 * Provides small Throwable helpers that attach one throwable as suppressed by another through
 * Preloader and render a full stack trace as a string.
 */
package com

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {
    @JvmStatic
    fun addSuppressedSafe(e1: Throwable, e2: Throwable) {
        // A throwable paired with itself is skipped.
        if (e1 !== e2) {
            val preloader = Preloader.instance
            preloader.addSuppressed(e1, e2)
        }
    }

    @JvmStatic
    fun stackTraceToString(e: Throwable): String {
        val stringWriter = StringWriter()
        val pw = PrintWriter(stringWriter)
        e.printStackTrace(pw)
        // Flushing pushes any buffered output into the StringWriter before it is read.
        pw.flush()
        return stringWriter.toString()
    }
}
