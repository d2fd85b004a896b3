package com.ixrevan.sns.internal.features.data.model.common

/** Flattens a log entry into the string map that the log endpoint takes. */
object LogParamsMapper {
    fun map(params: LogParams): Map<String, String> =
        params.fields + mapOf("tag" to params.tag, "message" to params.message)
}
