// The tariff travels as the app Json's contextual AccountPreview (its name string), as in the accounts list.
@file:UseContextualSerialization(AccountPreview::class)

package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseContextualSerialization

/**
 * The fixed SerialName keeps the wire name stable if the class is renamed or moved. A missing
 * accounts list decodes as empty and a missing isAuto as false.
 */
@Serializable
@SerialName("com.pellaza.transfersData.api.model.TransferSettings")
data class TransferSettings(
    val accounts: List<AccountsRelations> = emptyList(),
    val isAuto: Boolean = false,
) {

    /**
     * Pairs one source account with the accounts it may transfer into. An empty toAccounts list is
     * the default.
     */
    @Serializable
    @SerialName("com.pellaza.transfersData.api.model.TransferSettings.AccountsRelations")
    data class AccountsRelations(
        val fromAccount: TransferAccount = TransferAccount(),
        val toAccounts: List<TransferAccount> = emptyList(),
    )

    /**
     * Every field has a default, so a partial object still decodes. An absent tariff becomes the
     * shared default preview instance.
     */
    @Serializable
    @SerialName("com.pellaza.transfersData.api.model.TransferSettings.TransferAccount")
    data class TransferAccount(
        val accountId: Long = 0L,
        val currency: String = "",
        val balance:  Long = 0L,
        val login: Long = 0L,
        val tariff: AccountPreview = AccountPreview.DefaultAccountPreview.INSTANCE,
    )
}
