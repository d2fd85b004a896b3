package com.ixrevan.sns.internal.log

internal object LogTags {
    /** The tag of a log line written on behalf of [owner]: its class's simple name. */
    fun tagOf(owner: Any): String = owner::class.java.simpleName
}
