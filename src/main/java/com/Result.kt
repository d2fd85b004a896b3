/*
 * Holds either a plain value or a Failed marker in one untyped field, without a separate wrapper
 * object at runtime. getOrNull returns null for any Failed. exceptionOrNull returns an exception
 * only for Closed, the Failed subtype that carries one.
 */
package com

@JvmInline
internal value class Result<out T> constructor(
    @PublishedApi
    internal val value: Any?
) {

    inline fun getOrNull(): T? =
        when {
            value is Failed -> null
            else -> value as T
        }

    inline fun exceptionOrNull(): Throwable? =
        when (value) {
            is Closed -> value.exception
            else -> null
        }

    override fun toString(): String {
        return when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }
    }

    internal open class Failed {

        override fun toString(): String = "Failed"
    }

    internal class Closed(
        @JvmField
        val exception: Throwable?
    ) : Failed() {

        override fun equals(other: Any?): Boolean = other is Closed && exception == other.exception

        override fun hashCode(): Int = exception?.hashCode() ?: 0

        override fun toString(): String = "Closed($exception)"
    }

    companion object {

        /**
         * A shared plain Failed with no exception, so exceptionOrNull gives null for it.
         */
        val FAILURE: Failed = Failed()
    }
}
