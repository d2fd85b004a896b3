/*
 * Turns a flow of deposit bonus responses into a flow of pairs, each holding the mapped bonus
 * status and the response's received flag. Collecting it collects the upstream once, wrapping the
 * downstream collector so every value is converted and passed on in order.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(private val upstream: Flow<DepositBonusInfoResponse>, private val bonusMapper: BonusInteractor) : Flow<Pair<BonusStatus, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<BonusStatus, Boolean>>) = upstream.collect(MappingCollector(collector, bonusMapper))

    class MappingCollector(
        private val downstream: FlowCollector<Pair<BonusStatus, Boolean>>,
        private val bonusMapper: BonusInteractor
    ) : FlowCollector<DepositBonusInfoResponse> {
        // Each upstream value gives exactly one downstream emission, and emit returns only after
        // the downstream collector has.
        override suspend fun emit(value: DepositBonusInfoResponse) {
            downstream.emit(
                Pair(
                    bonusMapper.mapToBonusStatus(value.bonusIsAvailable),
                    value.wasReceived
                )
            )
        }
    }
}
