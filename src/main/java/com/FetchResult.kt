package com

/**
 * The outcome of a call that can fail: the value, or the cause of the failure.
 */
sealed class FetchResult<out T> {
    /** The value of a success; null for a failure. */
    fun getOrNull(): T? = (this as? FetchSuccess)?.value

    /** The handlers' other name for [getOrNull]. */
    fun unwrap(): T? = getOrNull()

    /** The same, under PnlCalculator's name. */
    val dataOrNull: T?
        get() = getOrNull()

    data class FetchSuccess<out T>(@JvmField val value: T) : FetchResult<T>()

    data class Failure(@JvmField val cause: Throwable) : FetchResult<Nothing>() {
        /** The cause, under MarketsRepo's name. */
        val exception: Throwable
            get() = cause

        /** The cause, under the country change's name. */
        val error: Throwable
            get() = cause

        /** The cause, under the log-out's name. */
        val e: Throwable
            get() = cause
    }
}
