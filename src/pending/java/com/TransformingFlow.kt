/*
 * Adapts a source flow so each emitted ServiceResponse runs through a per-value pipeline and the
 * pipeline's result is emitted downstream. The response is mapped with transform, then wrapped in
 * two nested ErrorHandlingFlow layers, one with errorTransform and one with a FallbackHandler, and
 * reduced to a single value by collectValue. TransformingFlow only wraps the downstream collector
 * in a MappingCollector; all the work happens in emit.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(
    private val source: Flow2,
    private val transform: (Any?) -> Any?,
    private val errorTransform: (Any?) -> Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            collector = MappingCollector(
                collector = collector,
                transform = transform,
                errorTransform = errorTransform,
            )
        )
    }

    class MappingCollector(
        private val collector: FlowCollector<Any?>,
        private val transform: (Any?) -> Any?,
        private val errorTransform: (Any?) -> Any?,
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Every value from source must be a ServiceResponse; anything else makes this cast
            // throw ClassCastException and aborts collection.
            val response = value as ServiceResponse
            collector.emit(
                ErrorHandlingFlow(
                    ErrorHandlingFlow(
                        MappedFlow(
                            ResponseSource(
                                source = response
                            ),
                            response,
                            transform,
                        ),
                        ErrorTransformHandler(null, errorTransform),
                    ),
                    FallbackHandler(3, null),
                ).collectValue()
            )
        }
    }
}
