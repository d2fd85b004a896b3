package com

import kotlinx.coroutines.flow.FlowCollector

// Block that ChannelFlowOperator.collectWithContextUndispatched runs: collects the upstream into the given collector.
internal fun <S, T> ChannelFlowOperator<S, T>.undispatchedCollectBlock(): suspend (FlowCollector<T>) -> Unit =
    { collector -> flowCollect(collector) }
