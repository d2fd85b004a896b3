package com

import kotlinx.coroutines.flow.StateFlow

/** Flow helpers of the repositories. */
object FlowExtensions {
    /** [source]'s values through [mapper], as a flow. */
    @JvmStatic
    fun <T, R> mapState(source: StateFlow<T>, mapper: (T) -> R): MappedStateFlow<T, R> = MappedStateFlow(source, mapper)
}

/** This flow's values through [mapper] (the repositories' call form of [FlowExtensions.mapState]). */
fun <T, R> StateFlow<T>.mapState(mapper: (T) -> R): MappedStateFlow<T, R> = FlowExtensions.mapState(this, mapper)
