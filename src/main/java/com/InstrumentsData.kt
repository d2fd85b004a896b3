package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal

/**
 * The instrument list of one server and account group, as MarketsRepo hands it on (written: no
 * file had it): the markets protobuf answer's instruments as the app's InstrumentResponse models.
 * Their trading sessions come separately (MarketsRepo.getTradingSessions).
 */
class InstrumentsData(val instruments: List<InstrumentResponse>) {
    companion object {
        fun from(response: MarketCacheProto.SymbolInfoBatch): InstrumentsData =
            InstrumentsData(response.symbols.map { it.toInstrumentResponse() })

        private fun MarketCacheProto.SymbolInfo.toInstrumentResponse() = InstrumentResponse(
            symbol = InstrumentSymbol(symbol),
            ticker = ticker,
            description = description,
            currencyBase = currencyBase,
            currencyProfit = currencyProfit,
            digits = digits,
            contractSize = decimal(contractSize),
            lotsMin = lotsMin.toLongOrNull() ?: 0L,
            lotsMax = lotsMax.toLongOrNull() ?: 0L,
            tradeMode = MarketType.entries.firstOrNull { it.name == tradeMode } ?: MarketType.UNSPECIFIED,
            volumeStep = volumeStep,
            stopsLevel = stopsLevel,
            marginInitialBuy = decimal(marginInitialBuy),
            marginInitialSell = decimal(marginInitialSell),
            calcMode = CalculationMode.entries.firstOrNull { it.name == calcMode } ?: CalculationMode.UNKNOWN,
            marginMaintenanceBuy = decimal(marginMaintenanceBuy),
            marginMaintenanceSell = decimal(marginMaintenanceSell),
            tickSize = decimal(tickSize),
            marginInitial = decimal(marginInitial),
        )

        private fun decimal(text: String): BigDecimal = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
}

/** The start and end of each of the instrument's trading sessions (MarketsRepo.getCacheExpiry). */
val InstrumentResponse.sessionBounds: List<java.util.Date>
    get() = tradingSessions.flatMap { listOf(it.start.toDate(), it.end.toDate()) }
