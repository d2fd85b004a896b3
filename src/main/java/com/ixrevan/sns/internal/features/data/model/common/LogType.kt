package com.ixrevan.sns.internal.features.data.model.common

/** The kind of a service log entry; [value] is its name in the log endpoint's path. */
enum class LogType(val value: String) {
    Info("info"),
    Warning("warning"),
    Error("error"),
}
