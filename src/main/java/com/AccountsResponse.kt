package com

import kotlinx.serialization.Serializable

/**
 * The user's accounts and which of them is primary; empty until the first load.
 */
@Serializable
data class AccountsResponse(
    val items: List<Account> = emptyList(),
    val primaryAccountId: Long = 0,
) {
    /** The item whose id is primaryAccountId, else Account(0). */
    val primaryAccount: Account get() = items.firstOrNull { it.id == primaryAccountId } ?: Account(0)
}
