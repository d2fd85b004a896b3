package com

import kotlinx.coroutines.flow.FlowCollector

public class MtPlatformFilterCollector<T>(public val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * The cast fails on any value that is not InstrumentInfo. A missing account or platform counts
     * as not MT4.
     */
    override suspend fun emit(value: Any?): Unit = downstream.emit(
        InstrumentSearchEvent.PlatformChanged(
            (value as InstrumentInfo).accountDetails?.platformInfo()?.platformType == InstrumentInfo.PlatformType.MT4
        )
    )
}
