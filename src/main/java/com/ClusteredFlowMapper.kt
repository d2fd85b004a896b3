package com

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the result of applying [transform] to [value].
 */
inline suspend fun <T, R> FlowCollector<R>.emitMapped(
    value: T,
    crossinline transform: suspend (T) -> R,
) = emit(transform(value))
