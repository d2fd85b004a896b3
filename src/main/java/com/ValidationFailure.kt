package com

/**
 * A request's validation errors from the server: for each field, the errors it got.
 */
data class ValidationFailure(
    @JvmField val fieldErrors: List<Pair<String, List<ErrorResponse>>> = emptyList(),
)
