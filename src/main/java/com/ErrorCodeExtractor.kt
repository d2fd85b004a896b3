package com

/** The server's codes carried by a failed call's error. */
object ErrorCodeExtractor {
    /** The server's error code, null where the failure has none (no response). */
    fun extractCode(cause: Throwable): Int? = when (cause) {
        is VerificationError.LogicError -> cause.error.gRPCErrorCode
        is VerificationError.ValidationError -> cause.error.code
        else -> null
    }

    /** The HTTP status of the failed response, null where there was none. */
    fun extractStatusCode(cause: Throwable): Int? = when (cause) {
        is VerificationError.LogicError -> cause.error.httpStatus
        is VerificationError.ValidationError -> cause.error.httpStatus
        is VerificationError.UnknownError -> cause.httpStatus
        else -> null
    }
}

object ValidationErrorCodes {
    /** Statuses of a failure that a retry may mend: the server's own errors. */
    val retryableRange: IntRange = 500..599
}
