/*
 * Serializable models for an account tariff: its identity, demo flag, sort order, currencies,
 * per-platform server entries and overall availability. Every field has a default, so a field
 * absent from the input takes that default when decoded.
 */
package com.dorledor.data.createAccount.models

import androidx.annotation.Keep
import com.AccountPreview
import com.TradingAccount.PlatformType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Tariff(
    val id: Long = 0L,
    val name: String = "",
    val type: AccountPreview = AccountPreview.DefaultAccountPreview,
    val isDemo: Boolean = false,
    val sort: Long = 0L,
    val servers: List<ServerInfo> = listOf(),
    val currencies: List<String> = listOf(),
    val comment: String = "",
    val availability: Availability = Availability(),
    val forBeginners: Boolean = false,
) {
    /**
     * The platform is read from and written to the key "name". An entry defaults to MT5 and
     * disabled, and a null leverage list stays distinct from an empty one.
     */
    @Serializable
    @Keep
    data class ServerInfo(
        @SerialName(value = "name")
        val type: PlatformType = PlatformType.MT5,
        val isEnabled: Boolean = false,
        val reason: String = "",
        val comment: String? = null,
        val leverages: List<Long>? = null,
        val isSwapFreeAvailable: Boolean = false,
    )

    /**
     * When this block is absent, the tariff decodes as unavailable with an empty reason.
     */
    @Serializable
    @Keep
    data class Availability(
        val isAvailable: Boolean = false,
        val reason: String = "",
    )
}
