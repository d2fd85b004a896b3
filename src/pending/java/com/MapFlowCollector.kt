package com

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every upstream value to a partner status update event and passes it downstream.
 */
class MapFlowCollector<T>(val downstream: FlowCollector<AccountSettingsEvent>) :FlowCollector<T>{
    /**
     * The upstream value is ignored, so every emission becomes the same event, one per upstream
     * value.
     */
    override suspend fun emit(value: T) = downstream.emit(AccountSettingsEvent.PartnerStatusUpdated)
}
