package com

/** Helpers over FetchResult. */
object FetchResults {
    /** The value of a successful result; a failure throws its cause. */
    @JvmStatic
    fun <T> requireValue(result: FetchResult<T>): T = when (result) {
        is FetchResult.FetchSuccess -> result.value
        is FetchResult.Failure -> throw result.cause
    }
}
