/*
 * Holds one instrument folder decoded by kotlinx.serialization; missing keys fall back to an empty
 * id, name and symbol list, while an explicit null symbol list stays null.
 */
package com.dorledor.data.markets.model

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.serialization.Serializable

@Serializable
data class FolderResponse(
    val id: InstrumentFolderId = InstrumentFolderId(""),
    val name: String = "",
    val symbols: List<InstrumentSymbol>? = emptyList(),
) {
    /** The folder's symbols, under MarketsRepo's name. */
    val instruments: List<InstrumentSymbol>?
        get() = symbols
}
