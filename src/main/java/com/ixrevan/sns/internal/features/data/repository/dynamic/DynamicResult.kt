/*
 * Models the outcome of loading a value as Success, as a Failure that may still carry the last
 * known value, or as Empty. Every accessor branches on which of these cases an instance is.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

internal sealed class DynamicResult<out T>{

    val isSuccess: Boolean
        get() = valueOrNull != null

    open fun exceptionOrNull(): Throwable? = when (this) {
        is Failure -> throwable
        else -> null
    }

    /**
     * Failure falls back to lastValue, so a stale value stays readable after an error.
     */
    val valueOrNull: T?
        get() = when (this) {
            is Success -> value
            is Failure -> lastValue
            is Empty -> null
        }

    val successOrNull: T?
        get() = when (this) {
            is Success -> value
            else -> null
        }

    /**
     * Rethrows a Failure's throwable; otherwise checkNotNull throws IllegalStateException for
     * Empty or for a Success holding null.
     */
    fun getOrThrow(): T = when (this) {
        is Failure -> throw this.throwable
        else -> checkNotNull(valueOrNull)
    }

    data class Success<out T>(val value: T): DynamicResult<T>()

    data class Failure<out T>(
        val throwable: Throwable,
        val lastValue: T?,
    ): DynamicResult<T>() {
        override fun exceptionOrNull(): Throwable = throwable
    }

    class Empty<out T>: DynamicResult<T>()

    companion object CacheStateFactory{
        fun <T>success(value: T) = Success(value)

        fun <T>failure(lastValue: T?, throwable: Throwable) = Failure(throwable, lastValue)
    }
}
