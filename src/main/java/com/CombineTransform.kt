/*
 * Emits one value built by applying transform to the first four array entries.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.combineTransform(
    values: Array<*>,
    transform: suspend (Any?, Any?, Any?, Any?) -> Any?
) {
    emit(transform(values[0], values[1], values[2], values[3]))
}
