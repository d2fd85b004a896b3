package com

/**
 * The isRefreshing flags let a screen keep showing content or an error during a reload.
 */
sealed class AlertsRequest<out T> {
    data object Loading : AlertsRequest<Nothing>()
    /** Everything is asked for again (first load or refresh), nothing shown yet. */
    data object AllRequest : AlertsRequest<Nothing>()
    data class Content<out T : Any>(val value: T, val isRefreshing: Boolean = false) : AlertsRequest<T>() {
        /** The feed's ideas section's name for [value]. */
        val data: T
            get() = value
    }
    data class Error(val error: Throwable? = null, val isRefreshing: Boolean = false) : AlertsRequest<Nothing>() {
        /** Java callers' default-arguments form: bit 1 leaves [error] null, bit 2 [isRefreshing] false. */
        constructor(mask: Int, error: Throwable?) : this(if (mask and 1 != 0) null else error)
    }
}
