// The tariff travels as the app Json's contextual AccountPreview (its name string), as in the accounts list.
@file:UseContextualSerialization(AccountPreview::class)

package com

import com.AccountPreview.DefaultAccountPreview
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseContextualSerialization

@Serializable
internal data class PartnerTransferSettings(
    val accounts: List<AccountsRelations> = emptyList()
) {
    /**
     * Each entry pairs one source account with the accounts it may transfer to; an empty list
     * means no targets.
     */
    @Serializable
    internal data class AccountsRelations(
        val fromAccount: TransferAccount = TransferAccount(),
        val toAccounts: List<TransferAccount> = emptyList()
    )

    /**
     * Every field has a default, so missing JSON keys decode to zeros, empty strings and the
     * default preview.
     */
    @Serializable
    internal data class TransferAccount(
        val id: Long = 0,
        val currency: String = "",
        val balance: Long = 0,
        val login: Long = 0,
        val tariff: AccountPreview = DefaultAccountPreview.INSTANCE
    ) {
        /** The id, as PrimaryTransferSettingsLoader reads it (TransferSettings' name). */
        val accountId: Long get() = id
    }
}
