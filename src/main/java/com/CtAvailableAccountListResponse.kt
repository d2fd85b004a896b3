/*
 * Serializable response model for a list of available accounts, each carrying its offers, with
 * explicit serial names on every class. Every property has a default, so a missing key decodes to
 * an empty string, false or an empty list instead of failing. Amounts such as balance and equity
 * are kept as strings.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.copytrade.data.strategies.model.CtAvailableAccountListResponse")
data class CtAvailableAccountListResponse(val items: List<AvailableAccount> = emptyList()) {

    /**
     * One account entry, with its offers nested as a list.
     */
    @Serializable
    @SerialName("com.pellaza.copytrade.data.strategies.model.CtAvailableAccountListResponse.AvailableAccount")
    data class AvailableAccount(
        val id: String = "",
        val mtLogin: String = "",
        val balance: String = "",
        val balanceMultiplier: String = "",
        val tariff: String = "",
        val equity: String = "",
        val isDemo: Boolean = false,
        val status: String = "",
        val name: String = "",
        val offers: List<AccountOffer> = emptyList(),
        val leverage: String = "",
        val currency: String = ""
    )

    /**
     * Offer attached to an account, with its availability flag and reason.
     */
    @Serializable
    @SerialName("com.pellaza.copytrade.data.strategies.model.CtAvailableAccountListResponse.AccountOffer")
    data class AccountOffer(
        val uuid: String = "",
        val isAvailable: Boolean = false,
        val unavailableReason: String = ""
    )
}
