package com

/**
 * A request's validation errors from the server: its codes, the reason it names, and for each field the errors it got.
 */
data class ValidationFailure(
    @JvmField val code: Int = 0,
    @JvmField val httpStatus: Int = 0,
    @JvmField val reason: ErrorMnemonic = ErrorMnemonic.NONE,
    @JvmField val fieldErrors: List<Pair<String, List<ErrorResponse>>> = emptyList(),
)
