package com

import kotlinx.coroutines.flow.FlowCollector

// Maps each update to a flag telling whether the account's server is not MT5
class AccountServerTypeFlowCollector<T>(
    val collector: FlowCollector<UiAction.Flag>,
) : FlowCollector<TradingQuote> {
    override suspend fun emit(value: TradingQuote) {
        val serverType = value.account?.activeServer()?.type
        // A missing account or server gives a null type, which counts as not MT5 and emits true.
        collector.emit(UiAction.Flag(serverType != TradingQuote.PlatformType.MT5))
    }
}
