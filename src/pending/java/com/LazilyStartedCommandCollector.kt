/*
 * Body of the command flow: each collection gets a fresh started flag, so each collector of the
 * command flow sees its own single START.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

class LazilyStartedCommandCollector(
    private val subscriptionCount: StateFlow<Int>
) : suspend (FlowCollector<LoadCommand>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<LoadCommand>) {
        val started = Ref.BooleanRef()
        subscriptionCount.collect(LazilyStartedCollector(started, collector))
    }
}
