/*
 * Parameters for fetching one page of a symbol's candle history.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol

data class GetCandleHistoryRequest(
    val timeFrame: TimeFrame,
    val symbol: InstrumentSymbol,
    val offset: Long,
    val limit: Long
)
