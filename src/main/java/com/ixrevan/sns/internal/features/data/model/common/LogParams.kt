package com.ixrevan.sns.internal.features.data.model.common

/** One service log entry: where it comes from ([tag]), the [message], and further named [fields]. */
data class LogParams(
    val tag: String,
    val message: String,
    val fields: Map<String, String> = emptyMap(),
)
