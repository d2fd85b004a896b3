package com

import java.io.Serializable

/**
 * Holds the outcome of an operation: either the value itself or a [Failure] wrapping the thrown exception.
 *
 * @param T The type of the value carried on success
 */
class Result4<out T>(
    val value: Any?
) : Serializable {

    /**
     * Failed outcome carrying the exception that was thrown.
     *
     * @param cause The exception or error being thrown
     */
    class Failure(val cause: Throwable) : Serializable {
        /**
         * Throwable keeps identity equality, so two Failures are equal only when they wrap the
         * same exception instance.
         */
        override fun equals(other: Any?): Boolean = other is Failure && cause == other.cause

        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Failure($cause)"
    }

    override fun equals(other: Any?): Boolean = other is Result4<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * Any value that is not a Failure, null included, prints as Success.
     */
    override fun toString(): String = if (value is Failure) value.toString() else "Success($value)"

    companion object {
        @JvmStatic
        fun cause(value: Any?): Throwable? {
            return if (value is Failure) value.cause else null
        }
    }
}
