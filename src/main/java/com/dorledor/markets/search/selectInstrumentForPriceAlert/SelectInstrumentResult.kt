package com.dorledor.markets.search.selectInstrumentForPriceAlert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.pellaza.core.navigation2.DestinationWithResult

/**
 * The instrument-pick result as PriceAlertsDestination reads it (`SelectInstrumentContent.getInstrumentResultState`):
 * the same slot as the first-commit top-level getInstrumentResultState of SelectInstrumentContent.kt (pending), which
 * this should forward to once that file is in.
 */
object SelectInstrumentContent {
    @Suppress("UNCHECKED_CAST")
    fun getInstrumentResultState(result: DestinationWithResult): MutableState<InstrumentSymbol?> =
        result.results.getOrPut("result_${InstrumentSymbol::class.java.name}") { mutableStateOf<InstrumentSymbol?>(null) } as MutableState<InstrumentSymbol?>
}
