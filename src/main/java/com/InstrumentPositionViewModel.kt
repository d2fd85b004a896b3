/*
 * Sets up the position-settings screen. It reads the position id, symbol and bottom-sheet flag
 * from saved state and builds a Store whose reducer is wrapped by a tracking reducer. It then
 * registers the command handlers, starts the store in this view model's scope and sends one
 * opening event that carries those three values.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.Binding.scopeOf as bind
import com.PositionSettingsReducer as TradeFormReducer
import com.dorledor.data.instruments.model.InstrumentSymbol

class InstrumentPositionViewModel(
    savedStateHandle: SavedStateHandle,
    tradeFormReducer: TradeFormReducer,
    handler: PositionCommandContext,
    handler2: ListenPositionClosingCommandHandler,
    handler3: PriceUpdateHandler,
    handler4: QuoteUpdateHandler,
    handler5: PositionUpdateHandler,
    handler6: ValidateVolumeCommandHandler,
    handler7: SetFlagAction,
    handler8: EditCommandHandler,
    handler9: CloseCommandHandler2,
    tradeTrackingContextHolder: PositionAnalyticsTracker,
    handler11: GatewayCommandHandler,
    handler12: SettingsChangeHandler,
    handler13: GetTpSlPipsAndPercentRangesCommandHandler,
    val instrumentStore: StateBundle
): ViewModel() {

    val instrumentProcessor: Store<PositionState, UiEvent4, UiEvent4, PositionCommand, PositionSettingsEffect>

    init {
        // requireNotNull throws IllegalArgumentException if any of these three keys is absent, so
        // the screen must be opened with all of them set.
        val positionId = requireNotNull(savedStateHandle.get<Long>("key_position_id"))
        val positionSymbol = requireNotNull(savedStateHandle.get<InstrumentSymbol>("key_position_symbol")).value
        val isBottomSheet = requireNotNull(savedStateHandle.get<Boolean>("key_is_bottom_sheet"))

        val storeFactory = TrackingReducer(
            tradeFormReducer, tradeTrackingContextHolder
        )

        // Handlers are registered in this list order, which places handler7 after handler12 rather
        // than in constructor order.
        instrumentProcessor = Store(
            PositionState.Initial,
            storeFactory,
            listOf(handler, handler2, handler3, handler4, handler5, handler6, handler8, handler9, handler11, handler12, handler7, handler13)
        )

        instrumentProcessor.launch(bind(this))
        instrumentProcessor.send(UiEvent4.TimedNote(positionSymbol, positionId, isBottomSheet))
    }
}
