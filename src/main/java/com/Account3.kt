package com

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A trading account as the accounts API lists it (AccountsResponse.items); AccountsRepository's
 * AccountAbstract. Only what its callers read so far: the id (AccountsRepository reads it as
 * accountId), the balance and the permissions (InternalTransferRepository), the currency, login,
 * name, credit, creation date and tariff (the transfer settings and account cards; amounts are in
 * hundredths), the demo flag and the platform (the deposit bonus). Account3(0) is the empty primary
 * while nothing is loaded.
 */
@Serializable
data class Account3(
    val id: Long,
    val balance: Long = 0,
    val permissions: List<AccountPermission> = emptyList(),
    val currency: String = "",
    val login: Long = 0,
    val name: String = "",
    val credit: Long = 0,
    val createdAt: String = "",
    val tariff: @Contextual AccountPreview = AccountPreview.DefaultAccountPreview.INSTANCE,
    /** A demo account (the deposit bonus is never offered on one). */
    val isDemo: Boolean = false,
    /** The trading platform the account runs on; null when the server sends none. */
    val platform: Platform? = null,
    /** The trading server the account lives on, and its group there (the markets lists are per server and group). */
    val serverId: Long = 0,
    val server: String = "",
) {
    val accountId: Long get() = id

    /** The tariff, as the account cards read it. */
    val preview: AccountPreview get() = tariff

    /** An account's trading platform: its name and whether it is enabled for the account. */
    @Serializable
    data class Platform(val type: String = "", @SerialName("isEnabled") val enabled: Boolean = false) {
        fun isEnabled(): Boolean = enabled
    }
}
