/*
 * Defines a closed set of verification failures as exceptions, so a when over VerificationError
 * can match every case exhaustively.
 */
package com


/**
 * Each subclass passes a message to Exception; GeneralError passes only its cause.
 */
sealed class VerificationError(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {
    data class GeneralError(override val cause: Throwable?) : VerificationError(null, cause)

    data class LogicError(
        @JvmField val error: LogicErrorResponse
    ) : VerificationError(error.toString())

    /**
     * httpStatus defaults to 0 when no status is supplied.
     */
    data class UnknownError(
        val httpStatus: Int = 0,
        override val message: String? = null
    ) : VerificationError(message)

    data class ValidationError(
        @JvmField val error: ValidationFailure
    ) : VerificationError(error.toString())
}
