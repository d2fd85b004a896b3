/*
 * Calls store.i.b.t(), then collects store.h().d(); the conflated buffer keeps only the latest
 * pending emission while the collector is busy.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class DataStoreIncrementLambda(
    val store: DataStoreImpl<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.i.b.t()
        store.h().d().buffer(Channel.CONFLATED).collect(DataStoreIncrementCollector(store))
    }
}
