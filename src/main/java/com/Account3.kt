package com

import kotlinx.serialization.Serializable

/**
 * A trading account as the accounts API lists it (AccountsResponse.items); AccountsRepository's
 * AccountAbstract. Only what its callers read so far: the id (AccountsRepository reads it as
 * accountId), the balance and the permissions (InternalTransferRepository). Account3(0) is the
 * empty primary while nothing is loaded.
 */
@Serializable
data class Account3(
    val id: Long,
    val balance: Long = 0,
    val permissions: List<AccountPermission> = emptyList(),
) {
    val accountId: Long get() = id
}
