package com

import kotlinx.coroutines.flow.FlowCollector

class BonusEnabledCollector<T>(val upstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a Pair of BonusStatus and Boolean; anything else throws
        // ClassCastException here.
        val (item, flag) = value as Pair<BonusStatus, Boolean>
        // True unless the item is Unavailable, in which case the paired flag decides.
        upstream.emit(item != BonusStatus.Unavailable || flag)
    }
}
