package com.ixrevan.sns.internal.fingerprint.tools

// Flattens a nested result into a single one.
internal fun <V> Result<Result<V>>.toResult(): Result<V> = fold(
    onSuccess = { it },
    onFailure = { Result.failure<V>(it) }
)
