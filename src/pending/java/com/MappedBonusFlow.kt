package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBonusFlow(
    private val source: StateFlowHolder<DepositBonusList>,
    private val mapper: BaseDepositBonusManager
) : Flow<Pair<String, BonusInfo>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, BonusInfo>>) {
        // Each new bonus list from the source yields one expiration pair; nothing is emitted until
        // the source emits.
        source.collect { bonusList ->
            collector.emit(mapper.getExpirationInfo(bonusList.items))
        }
    }
}
