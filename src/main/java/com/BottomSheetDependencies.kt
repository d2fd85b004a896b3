package com

/**
 * The MT5-required sheet's reducer. Start watches the primary account (AwaitPrimaryAccountChange); when it changes
 * (Listening) the sheet has done its job and closes. Switch to MT5 and Trade on MT4 close it too,
 * the first with the switch effect.
 */
class BottomSheetDependencies : Reducer<InstrumentListState, AlertListenState, Any, Mt5RequiredAlertEffect> {
    override fun reduce(
        state: InstrumentListState,
        event: AlertListenState,
    ): ReducerResult<InstrumentListState, Any, Mt5RequiredAlertEffect> = when (event) {
        AlertListenState.Start -> ReducerResult(state, AwaitPrimaryAccountChange.INSTANCE)
        AlertListenState.Listening -> ReducerResult(state, null, Mt5RequiredAlertEffect.Close)
        is Mt5RequiredAlertEvent.OnSwitchToMt5Click ->
            ReducerResult(state, null, Mt5RequiredAlertEffect.SwitchToMt5(event.accountId))
        Mt5RequiredAlertEvent.OnTradeOnMt4Click -> ReducerResult(state, null, Mt5RequiredAlertEffect.Close)
        else -> ReducerResult(state, emptyList())
    }
}
