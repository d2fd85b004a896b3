package com

import android.util.Log

/** The app's log ([Logger]) under the names other callers use. */
object AppLogger {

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

    /** Writes at error priority. */
    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, message: () -> String) {
        write(Log.ERROR, tag, throwable, message)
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

    private fun write(priority: Int, tag: String?, throwable: Throwable?, message: () -> String) = Logger.log(priority, tag, throwable, message)
}
