package com

import android.util.Log

/**
 * The app's log. The message is built only when it is written; priority is an android.util.Log
 * priority and tag falls back to "App".
 */
object AppLogger {

    private const val DEFAULT_TAG = "App"

    @JvmStatic
    fun log(tag: String? = null, message: () -> String) {
        write(Log.DEBUG, tag, null, message)
    }

    /** Writes at [priority] (android.util.Log's), with [throwable]'s stack trace when there is one (and no message then, if none is given). */
    @JvmStatic
    fun log(priority: Int, tag: String?, throwable: Throwable?, message: (() -> String)?) {
        write(priority, tag, throwable, message ?: { "" })
    }

    /** Writes at debug priority (the short name some callers use). */
    @JvmStatic
    fun d(tag: String? = null, message: () -> String) {
        write(Log.DEBUG, tag, null, message)
    }

    /** The same with the priority, tag and throwable given in full (the AI report loader). */
    fun d(priority: Int, tag: String?, throwable: Throwable?, message: () -> String) {
        write(priority, tag, throwable, message)
    }

    @JvmStatic
    fun warn(tag: String? = null, message: () -> String) {
        write(Log.WARN, tag, null, message)
    }

    @JvmStatic
    fun error(priority: Int, tag: String?, throwable: Throwable?, message: () -> String) {
        write(priority, tag, throwable, message)
    }

    /** Writes [throwable] at warning priority. */
    @JvmStatic
    fun w(throwable: Throwable) {
        write(Log.WARN, null, throwable) { throwable.message ?: "" }
    }

    @JvmStatic
    fun debug(message: () -> String) {
        write(Log.DEBUG, null, null, message)
    }

    private fun write(priority: Int, tag: String?, throwable: Throwable?, message: () -> String) {
        val level = priority.coerceIn(Log.VERBOSE, Log.ASSERT)
        val text = message()
        Log.println(level, tag ?: DEFAULT_TAG, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }
}
