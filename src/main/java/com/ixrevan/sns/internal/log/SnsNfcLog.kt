package com.ixrevan.sns.internal.log

import android.util.Log
import com.ixrevan.log.logger.Logger

/**
 * The identity SDK's log. Lines go to the device log under "SumSub" or under the name a caller
 * picks with [tag], [tagged], [logger], [withTag]; the caller's own tag leads the message.
 * A [LoggerType.KIBANA] logger writes to the device log as well (the remote service log is not
 * joined here).
 */
object SnsNfcLog : Logger by NamedLogger("SumSub", LoggerType.LOGCAT) {

    fun tag(name: String): Logger = NamedLogger(name, LoggerType.LOGCAT)

    fun tagged(name: String): Logger = NamedLogger(name, LoggerType.LOGCAT)

    fun logger(name: String): Logger = NamedLogger(name, LoggerType.LOGCAT)

    fun withTag(name: String): Logger = NamedLogger(name, LoggerType.LOGCAT)

    fun logger(type: LoggerType): Logger = NamedLogger("SumSub", type)

    fun withTypes(vararg types: LoggerType): Logger =
        NamedLogger("SumSub", if (LoggerType.KIBANA in types) LoggerType.KIBANA else LoggerType.LOGCAT)

    fun log(tag: String, message: String) = d(tag, message)
}

/** Logs an error through [SnsNfcLog]. */
fun SnsNfcLog.logError(tag: String, message: String, throwable: Throwable? = null) = e(tag, message, throwable)

private class NamedLogger(private val name: String, private val type: LoggerType) : Logger {
    override fun v(tag: String, message: String, throwable: Throwable?) = write(Log.VERBOSE, tag, message, throwable)
    override fun d(tag: String, message: String, throwable: Throwable?) = write(Log.DEBUG, tag, message, throwable)
    override fun i(tag: String, message: String, throwable: Throwable?) = write(Log.INFO, tag, message, throwable)
    override fun w(tag: String, message: String, throwable: Throwable?) = write(Log.WARN, tag, message, throwable)
    override fun e(tag: String, message: String, throwable: Throwable?) = write(Log.ERROR, tag, message, throwable)

    private fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        val line = "[$tag] $message" + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: "")
        Log.println(priority, if (type == LoggerType.KIBANA) "$name-remote" else name, line)
    }
}
