package com

import android.util.Log

/**
 * Reports a failure that the app handles (a bad remote value, ...): written to the app's log at
 * error level with its stack trace. The message is built only when it is written.
 */
object ErrorLogger {
    fun report(throwable: Throwable, message: () -> String) {
        AppLogger.error(Log.ERROR, null, throwable, message)
    }

    /** The same, with a ready message (the failed-response reader's call). */
    @JvmStatic
    fun log(message: String, throwable: Throwable) = report(throwable) { message }
}
