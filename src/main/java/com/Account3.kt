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
    /** Whether the account is in use, archived, or being restored from the archive. */
    val status: LifecycleStatus = LifecycleStatus.ACTIVE,
    /** The account's leverage (1:leverage); 1 when the server sends none. */
    val leverage: Long = 1,
) {
    val accountId: Long get() = id

    /** The tariff, as the account cards read it. */
    val preview: AccountPreview get() = tariff

    @Serializable
    enum class LifecycleStatus { ACTIVE, ARCHIVED, RESTORING }

    /** An account in use (neither archived nor being restored). */
    val active: Boolean get() = status == LifecycleStatus.ACTIVE

    enum class PlatformType { MT4, MT5 }

    /** The platform's kind, as the account list reads it. */
    data class PlatformInfo(val type: PlatformType)

    /** An account's trading platform: its name and whether it is enabled for the account. */
    @Serializable
    data class Platform(
        val type: String = "",
        @SerialName("isEnabled") val enabled: Boolean = false,
        /** The account's equity on the platform, in hundredths; null when the server sends none. */
        val equity: Long? = null,
    ) {
        fun isEnabled(): Boolean = enabled

        /** The platform's kind; null for a platform the app does not know. */
        fun info(): PlatformInfo? = PlatformType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }?.let(::PlatformInfo)
    }
}
