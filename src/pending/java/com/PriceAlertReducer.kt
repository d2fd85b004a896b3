/*
 * Maps each command result to the next price alert state plus any effects and command items,
 * without doing any work itself. Started and SymbolLoaded keep the state. TimeframeChanged stores
 * the selection and sets checked. CheckClearedResult clears checked.
 */
package com

class PriceAlertReducer : Reducer<PriceAlertState, CommandResult> {

    override fun reduce(
        state: PriceAlertState,
        commandResult: CommandResult,
    ): ReducerResult<PriceAlertState, PriceAlertEffect, PriceAlertCommandItem> {
        return when (commandResult) {
            // The selection is announced before Refresh, and it uses the timeframe already held in
            // the state.
            CommandResult.Started -> ReducerResult(
                state = state,
                effects = listOf(
                    PriceAlertEffect.SelectionChanged(
                        priceAlertSymbol = state.selectedTimeframe,
                    ),
                    PriceAlertEffect.Refresh,
                ),
            )
            is CommandResult.SymbolLoaded -> ReducerResult(
                state = state,
                commandItems = listOf(
                    PriceAlertCommandItem.Clear,
                    PriceAlertCommandItem.Load(
                        priceAlertSymbol = commandResult.symbol,
                    ),
                ),
            )
            is CommandResult.TimeframeChanged -> ReducerResult(
                state = state.copy(checked = true, selectedTimeframe = commandResult.selected),
            )
            // copy leaves selectedTimeframe unchanged, so the effect reports the timeframe that
            // stays selected.
            CheckClearedResult -> ReducerResult(
                state.copy(checked = false),
                PriceAlertEffect.SelectionChanged(
                    priceAlertSymbol = state.selectedTimeframe,
                )
            )
            IgnoredResult -> ReducerResult(
                state = state,
            )
        }
    }

}
