/*
 * Holds the instrument search state as an immutable data class: search text, previous and current
 * result lists, a feature flag, folders with a selected index, and an optional result destination.
 * Every field has a default, so the no-argument constructor gives an empty state.
 */
package com

import com.pellaza.core.navigation2.DestinationWithResult
import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class InstrumentSearchState(
    val searchText: String = "",
    val previousFound : ImmutableList<FoundInstrument> = persistentListOf(),
    val found : ImmutableList<FoundInstrument> = persistentListOf(),
    val mt5FeaturesDisabled : Boolean = false,
    val folders : ImmutableList<InstrumentFolders.Folder> = persistentListOf(),
    val selectedFolder : Int = -1,
    val instrumentSelectionListenerDestination : Class<out DestinationWithResult>? = null
){
    data class FoundInstrument(
        val symbol: InstrumentSymbol,
        val ticker: String,
        val description: String,
        val currency: String,
        val isFavourite: Boolean,
        val originalDescription: String
    ) {

        /**
         * Builds a row from a lookup match; the instrument description fills both description and
         * originalDescription, so the two start out equal.
         */
        constructor(match: InstrumentLookup.Match) : this(
            match.instrument.symbol,
            match.instrument.ticker,
            match.instrument.description,
            match.instrument.currency,
            match.isFavourite,
            match.instrument.description
        )
    }
}
