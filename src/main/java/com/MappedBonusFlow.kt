/*
 * Adapts a shared stream of deposit bonus lists into a stream of pairs. Each pair is a string and
 * expiration info computed by the mapper from a list's items.
 */
package com

import com.BonusInteractor as BaseDepositBonusManager
import com.ExpirationUrgency as BonusInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class MappedBonusFlow(
    private val source: SharedFlow<DepositBonusList>,
    private val mapper: BaseDepositBonusManager
) : Flow<Pair<String, BonusInfo>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, BonusInfo>>) {
        // Each source emission is mapped and forwarded in order. Because a SharedFlow never
        // completes, this collect suspends until the collector is cancelled.
        source.collect { bonusList ->
            collector.emit(mapper.getExpirationInfo(bonusList.items))
        }
    }
}
