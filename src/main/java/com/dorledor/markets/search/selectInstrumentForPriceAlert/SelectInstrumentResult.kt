package com.dorledor.markets.search.selectInstrumentForPriceAlert

import androidx.compose.runtime.MutableState
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.pellaza.core.navigation2.DestinationWithResult

/**
 * The instrument-pick result as PriceAlertsDestination reads it (`SelectInstrumentContent.getInstrumentResultState`):
 * the slot of SelectInstrumentContent.kt's top-level getInstrumentResultState.
 */
object SelectInstrumentContent {
    fun getInstrumentResultState(result: DestinationWithResult): MutableState<InstrumentSymbol?> =
        com.dorledor.markets.search.selectInstrumentForPriceAlert.getInstrumentResultState(result)
}
