package com.ixrevan.sns.internal.log

/** Where a log line goes: the device log, or also the SDK's remote service log. */
enum class LoggerType {
    LOGCAT,
    KIBANA,
}
