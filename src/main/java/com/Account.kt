package com

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A trading account as the accounts API lists it (AccountsResponse.items). What its callers
 * read: the id (AccountsRepository reads it as accountId), the balance and the permissions
 * (InternalTransferRepository), the currency, login, name, credit, creation date and tariff (the
 * transfer settings and account cards; amounts are in hundredths), the demo flag and the platform
 * (the deposit bonus). Account(0) is the empty primary while nothing is loaded.
 */
@Serializable
data class Account(
    @JvmField val id: Long,
    val balance: Long = 0,
    val permissions: List<AccountPermission> = emptyList(),
    @JvmField val currency: String = "",
    @JvmField val login: Long = 0,
    @JvmField val name: String = "",
    @JvmField val credit: Long = 0,
    val createdAt: String = "",
    val tariff: @Contextual AccountPreview = AccountPreview.DefaultAccountPreview.INSTANCE,
    /** A demo account (the deposit bonus is never offered on one). */
    val isDemo: Boolean = false,
    /** The trading platform the account runs on; null when the server sends none. */
    @JvmField val platform: InstrumentPlatform? = null,
    /** The trading server the account lives on, and its group there (the markets lists are per server and group). */
    val serverId: Long = 0,
    val server: String = "",
    /** Whether the account is in use, archived, or being restored from the archive. */
    @JvmField val status: LifecycleStatus = LifecycleStatus.ACTIVE,
    /** The account's leverage (1:leverage); 1 when the server sends none. */
    val leverage: Long = 1,
    /** The account's place in the account list (none: after those that have one). */
    @JvmField val sortIndex: Long? = null,
    /** Not 0 while the server is still opening the account. */
    val isPending: Long = 0,
    /** The account's swap-free mode (ChangeSwapFreeCommandHandler waits for it to follow a switch); null when the server sends none. */
    val swapSettings: SwapSettings? = null,
    /** The account's price alerts are the new ones, set on the instrument's screen (the alert links open the markets, not the alerts list). */
    val hasNewAlerts: Boolean = false,
) {
    val accountId: Long get() = id

    /** The tariff, as the account cards read it (and the account helpers, as its type). */
    @Transient @JvmField val preview: AccountPreview = tariff
    @Transient @JvmField val type: AccountPreview = tariff

    /** The number the account cards show after the tariff's name: the login. */
    @Transient @JvmField val number: String = login.toString()

    /** An archived account is hidden from the lists that count live accounts (the AI analysis' balance). */
    @Transient @JvmField val hidden: Boolean = status == LifecycleStatus.ARCHIVED

    /** The balance, as the AI analysis sums it. */
    @Transient @JvmField val amount: Long = balance

    /** An archived account (it can be restored). */
    val archived: Boolean get() = status == LifecycleStatus.ARCHIVED

    /** The account itself, as the restore message reads its currency (`state?.info()?.currency`). */
    val state: Account get() = this
    fun info(): Account = this

    @Serializable
    enum class LifecycleStatus { ACTIVE, ARCHIVED, RESTORING }

    /** An account in use (neither archived nor being restored). */
    val active: Boolean get() = status == LifecycleStatus.ACTIVE

    /** An account's swap settings: whether it trades swap-free. */
    @Serializable
    data class SwapSettings(@SerialName("isSwapFree") val swapFree: Boolean = false) {
        fun isSwapFree(): Boolean = swapFree
    }

    enum class PlatformType { MT4, MT5 }

    /** The platform's kind and trade server, as the account list and the account helpers read them. */
    data class PlatformInfo(@JvmField val type: PlatformType, @JvmField val server: String = "") {
        @JvmField val platformType: PlatformType = type
    }

    /**
     * An account's trading platform: its name, whether it is enabled for the account, its trade server
     * and the balance on it (in hundredths).
     */
    @Serializable
    data class InstrumentPlatform(
        val type: String = "",
        @SerialName("isEnabled") val enabled: Boolean = false,
        /** The account's equity on the platform, in hundredths; null when the server sends none. */
        val equity: Long? = null,
        val server: String = "",
        val balance: Long = 0,
    ) {
        fun isEnabled(): Boolean = enabled

        /** The platform's kind; null for a platform the app does not know. */
        fun info(): PlatformInfo? =
            PlatformType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }?.let { PlatformInfo(it, server) }

        /** The same, under the names the account cards (getInfo) and the account helpers (balance()) read. */
        val info: PlatformInfo? get() = info()
        fun balance(): Long = balance
    }
}
