/*
 * Returns the whole seconds elapsed since the start time read once from the context, for example
 * 2,999 ms gives 2.
 */
package com

import kotlinx.coroutines.flow.first

class TimeSpentDeferred(
    private val owner: ScopedBinding
) {
    suspend fun invoke(): Long {
        val startTime = owner.context.observeStartTime().first().toLong()
        return (System.currentTimeMillis() - startTime) / 1000
    }
}
