package com

import kotlinx.coroutines.flow.FlowCollector

public class MtPlatformFilterCollector<T>(public val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * The cast fails on any value that is not Account. A missing account or platform counts
     * as not MT4.
     */
    override suspend fun emit(value: Any?): Unit = downstream.emit(
        InstrumentSearchEvent.PlatformChanged(
            (value as Account).accountDetails?.platformInfo()?.platformType == Account.PlatformType.MT4
        )
    )
}
