package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.serialization.Serializable

/** The account's favourite instruments (InstrumentsApi.getFavoriteInstruments; written: no file had it). */
@Serializable
class FavoriteInstrumentsResponse(val symbols: List<InstrumentSymbol> = emptyList())
