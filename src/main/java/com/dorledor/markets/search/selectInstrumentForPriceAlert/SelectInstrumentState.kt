package com.dorledor.markets.search.selectInstrumentForPriceAlert

import com.InstrumentSearchState
import com.pellaza.core.navigation2.DestinationWithResult
import com.dorledor.data.markets.model.InstrumentFolderId

/** The select-instrument sheet's names for the search state's fields. */
val InstrumentSearchState.items get() = found
val InstrumentSearchState.query get() = searchText
val InstrumentSearchState.selectedFolderIndex get() = selectedFolder

/** The Saved folder (the favourites). */
val InstrumentFolderId.Companion.Saved get() = FAVORITES

/** The results a screen opened over this destination hands back to it (its dynamic params). */
val DestinationWithResult.results: MutableMap<String, Any> get() = params
