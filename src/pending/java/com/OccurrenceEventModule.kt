/*
 * Compares an occurrence count for target against value and forwards the outcome to the resolver.
 * Only a ScopedResolver gets the count, which is fetched on Dispatchers.IO in its scope and
 * checked through canTransition with operator. Any other resolver yields false.
 */
package com

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class OccurrenceEventModule(
    override val value: Int,
    override val operator: Int,
    override val comparison: Int,
    private val target: Int,
) : Event {
    override val extras: Map<String, String>
        get() = emptyMap()

    override val type: EventType
        get() = EventType.OCCURRENCE

    override suspend fun evaluate(resolver: Resolver): Any {
        val result = if (resolver is ScopedResolver) {
            // The occurrence count is looked up on the IO dispatcher.
            val eventResults = resolver.scope.async(
                Dispatchers.IO,
                block = OccurrenceCountTask(resolver, target, null),
            ).await() as Number
            val resultValue = eventResults.toInt()
            // A value of 5 with a count of 7 gives GREATER, a count of 5 gives EQUAL and a count
            // of 3 gives LOWER.
            val comparison = when {
                resultValue == value -> ComparisonResult.EQUAL
                resultValue > value -> ComparisonResult.GREATER
                else -> ComparisonResult.LOWER
            }
            // An operator of 1 is passed on as 5, and other nonzero codes pass through unchanged.
            resolver.canTransition(
                comparison =
                    comparison,
                operator =
                    when (val op = operator) {
                        0 -> throw NullPointerException()
                        1 -> 5
                        else -> op
                    },
            )
        } else {
            false
        }
        // This runs for every resolver, and a comparison code of 1 is sent as 2.
        return resolver.resolveNext(
            comparison =
                when (val comp = comparison) {
                    0 -> throw NullPointerException()
                    1 -> 2
                    else -> comp
                },
            result = result,
        )
    }
}
