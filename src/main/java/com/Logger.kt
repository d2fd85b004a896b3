package com

import android.util.Log

/**
 * The app's log façade over android.util.Log. Messages are built lazily, only when written;
 * priority is an android.util.Log priority and a null tag falls back to "App".
 */
object Logger {
    private const val DEFAULT_TAG = "App"

    @JvmStatic
    fun log(priority: Int, tag: String?, throwable: Throwable?, message: (() -> Any?)?) {
        val text = message?.invoke()?.toString() ?: ""
        Log.println(
            priority.coerceIn(Log.VERBOSE, Log.ASSERT),
            tag ?: DEFAULT_TAG,
            if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable),
        )
    }

    @JvmStatic
    fun log(tag: String?, message: () -> Any?) = log(Log.DEBUG, tag, null, message)

    fun logTagged(priority: Int, tag: String?, throwable: Throwable?, message: () -> Any?) = log(priority, tag, throwable, message)

    /** A debug message with no tag. */
    fun log(message: () -> Any?) = log(Log.DEBUG, null, null, message)

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, message: () -> Any?) = log(Log.ERROR, tag, throwable, message)

    /** [log] under the repositories' short name (PromoCodesRepository). */
    fun e(priority: Int, tag: String?, throwable: Throwable?, message: () -> Any?) = log(priority, tag, throwable, message)

    @JvmStatic
    fun warn(tag: String?, message: () -> Any?) = log(Log.WARN, tag, null, message)

    @JvmStatic
    fun debug(tag: String?, message: () -> Any?) = log(Log.DEBUG, tag, null, message)

    /** A logger that writes every message under [tag]. */
    @JvmStatic
    fun createNamedTag(tag: String): NamedLogger = NamedLogger(tag)
}

/** Writes debug messages under one tag; log and dispatch are the two names the callers use. */
class NamedLogger(val tag: String) {
    fun log(message: () -> Any?) = Logger.log(Log.DEBUG, tag, null, message)

    fun dispatch(message: () -> Any?) = log(message)
}

/** The screens' other name for creating a [NamedLogger]. */
object LoggerFactory {
    @JvmStatic
    fun createNamedTag(tag: String): NamedLogger = NamedLogger(tag)
}

/** The log under another name: priority first, or the tag first with the debug priority. */
object Logger3 {
    @JvmStatic
    fun log(priority: Int, tag: String?, throwable: Throwable?, message: (() -> Any?)?) =
        Logger.log(priority, tag, throwable, message)

    @JvmStatic
    @JvmOverloads
    fun log(tag: String?, throwable: Throwable? = null, message: () -> Any?) =
        Logger.log(Log.DEBUG, tag, throwable, message)

    /** A ready debug message. */
    @JvmStatic
    fun d(message: String) = Logger.log(Log.DEBUG, null, null) { message }
}

/** Writes a ready message with the given android.util.Log priority. */
object DebugLogger {
    @JvmStatic
    fun log(priority: Int, message: String) = Logger.log(priority, null, null) { message }
}

/** A debug message under [tag] (built only when written). */
fun log(tag: String?, message: () -> Any?) = Logger.log(tag, message)
