package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Each bonus info the repository publishes, as its status and whether the bonus was received. */
class MappedBonusInfoFlow(
    private val source: Flow<DepositBonusInfoResponse>,
    private val mapper: BonusInteractor,
) : Flow<Pair<BonusStatus, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<BonusStatus, Boolean>>) {
        source.collect { info ->
            collector.emit(mapper.getBonusStatus(info.bonusIsAvailable) to info.wasReceived)
        }
    }
}
