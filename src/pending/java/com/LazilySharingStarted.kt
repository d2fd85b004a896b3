/*
 * Start policy whose command flow, for each subscriber-count flow, emits START once the count
 * first turns positive and never emits anything else.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class LazilySharingStarted : FlowLoader {

    override fun load(subscriptionCount: StateFlow<Int>): Flow<LoadCommand> {
        return ActionFlow(LazilyStartedCommandCollector(subscriptionCount))
    }

    override fun toString(): String {
        return "SharingStarted.Lazily"
    }
}
