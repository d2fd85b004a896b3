package com

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block run on each update of a two-flow combine: applies [transform] to the latest
 * pair of values and emits the result.
 */
class CombineSuspendLambda(
	private val transform: suspend (Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

	override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
		// Only the first two values are read. Extra values are ignored, and fewer than two throws.
		collector.emit(transform(values[0], values[1]))
	}
}
