/*
 * Builds a flow that loads the account's instruments and favorites and finds the instrument whose
 * symbol matches the query. For that instrument it emits an OrderSubmission with its market
 * details, margin flag, and preset and risk-management flags. A failed load or a symbol with no
 * match emits Cancel instead. If the instrument's trade mode is not DISABLED, the flow then emits
 * a DetailsUpdate for each value from MarketStatus.observe.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun InstrumentCommandHandler.execute(
    command: TradingAccount,
    symbolQuery: PositionCommand.LoadInstrument,
    forceUpdate: Boolean
): Flow<PositionEvent> = flow {
    when (val instruments = instrumentsRepository.loadInstrumentsAndFavorites(
        command.id,
        command.server,
        command.login
    )) {
        is LoadResult.Failure ->
            emit(PositionEvent.Cancel)

        is LoadResult.Success -> {
            // If several entries share the symbol, only the first one is used.
            val instrument = instruments.value
                .map { it.instrument }
                .firstOrNull { instrument ->
                    instrument.symbol == symbolQuery.symbol
                }
            if (instrument == null) {
                emit(PositionEvent.Cancel)
            } else {
                val details = MarketStatus.create(instrument, command)
                // The submission starts with TpSlInputState(0), and forcePresetUpdate passes the
                // caller's forceUpdate through unchanged.
                emit(
                    PositionEvent.OrderSubmission(
                        instrument = instrument,
                        timeframe = symbolQuery.timeframe,
                        instrumentDetails = details,
                        marginParameters = InstrumentDetailsMapper.hasMargin(details),
                        presetData = presetSettings.isEnabled(),
                        tpSlInputs = TpSlInputState(0),
                        forcePresetUpdate = forceUpdate,
                        riskManagementConfig = riskManagementSettings.isEnabled(),
                        initialTradeButtonState = symbolQuery.initialTradeButtonState
                    )
                )

                // keep forwarding detail updates while the instrument can be traded
                if (instrument.tradeMode != MarketType.DISABLED) {
                    MarketStatus.observe(instrument, command) { value ->
                        emit(
                            value = PositionEvent.DetailsUpdate(
                                details = value,
                                marginParameters = InstrumentDetailsMapper.hasMargin(value)
                            )
                        )
                    }
                }
            }
        }
    }
}
