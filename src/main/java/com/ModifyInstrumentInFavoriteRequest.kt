/*
 * Serializable request pairing an instrument symbol and account id with a fixed folder.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.markets.model.ModifyInstrumentInFavoriteRequest")
class ModifyInstrumentInFavoriteRequest(
    val symbol: InstrumentSymbol,
    @SerialName("account_id") val accountId: Long,
) {
    /**
     * kotlinx omits this default value from output unless encodeDefaults is enabled.
     */
    @SerialName("folder_id")
    val folderId: String = "favorites"
}
