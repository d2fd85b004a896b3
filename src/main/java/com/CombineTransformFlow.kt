package com

/**
 * Combines the three flows and hands the latest value of each to [transform],
 * which may emit any number of values to the resulting flow.
 */
internal inline fun <T1, T2, T3, R> combineTransform(
    flow: kotlinx.coroutines.flow.Flow<T1>,
    flow2: kotlinx.coroutines.flow.Flow<T2>,
    flow3: kotlinx.coroutines.flow.Flow<T3>,
    crossinline transform: suspend kotlinx.coroutines.flow.FlowCollector<R>.(T1, T2, T3) -> Unit
): kotlinx.coroutines.flow.Flow<R> = kotlinx.coroutines.flow.combineTransform<Any?, R>(flow, flow2, flow3) { args ->
    @Suppress("UNCHECKED_CAST")
    transform(args[0] as T1, args[1] as T2, args[2] as T3)
}
