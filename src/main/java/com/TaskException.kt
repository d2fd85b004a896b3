package com

/**
 * A failed request whose server error is known; ErrorMessages shows the error's message.
 */
class TaskException(
    @JvmField val request: ErrorResponse?,
    cause: Throwable? = null,
) : Exception(request?.message, cause)
