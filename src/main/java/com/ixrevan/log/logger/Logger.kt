package com.ixrevan.log.logger

/**
 * A log sink of the identity SDK: one call per level, each with the caller's tag, the message and
 * an optional throwable.
 */
interface Logger {
    fun v(tag: String, message: String, throwable: Throwable? = null)
    fun d(tag: String, message: String, throwable: Throwable? = null)
    fun i(tag: String, message: String, throwable: Throwable? = null)
    fun w(tag: String, message: String, throwable: Throwable? = null)
    fun e(tag: String, message: String, throwable: Throwable? = null)

    fun debug(tag: String, message: String, throwable: Throwable? = null) = d(tag, message, throwable)
    fun error(tag: String, message: String, throwable: Throwable? = null) = e(tag, message, throwable)
}
