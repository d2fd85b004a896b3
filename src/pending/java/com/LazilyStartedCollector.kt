/*
 * Emits START downstream the first time a positive subscriber count arrives; the shared flag makes
 * later counts, including drops to zero, do nothing.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class LazilyStartedCollector(
    private val started: Ref.BooleanRef,
    private val downstream: FlowCollector<LoadCommand>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        when {
            value <= 0 -> return
            started.element -> return
        }
        started.element = true
        downstream.emit(LoadCommand.START)
    }
}
