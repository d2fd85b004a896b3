package com

/**
 * Outcome of a repository call. A Fail is typed Nothing, so it can be returned for any RequestResult<T>.
 */
sealed class RequestResult<out T> {
    data class Success<T>(val value: T) : RequestResult<T>()
    data class Failure(val cause: Throwable) : RequestResult<Nothing>() {
        /** The cause, under the name the advanced verification's upload reads it by. */
        val error: Throwable get() = cause
    }

    /** The value of a success, else null. */
    fun getOrNull(): T? = (this as? Success)?.value

    /** The same, under the bonus informer's name (BonusInformerCommandHandler). */
    fun unwrap(): T? = getOrNull()

    /** The value of a success; a failure throws its cause. */
    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Failure -> throw cause
    }
}
