/*
 * Models account deletion as either a pending data-loss warning or a final result message.
 */
package com

sealed interface AccountDeletionState {
    data class DataWillBeLost(
        val loading: Boolean,
    ) : AccountDeletionState
    data class DeleteAccountResult(
        val message: String,
        val description: String
    ) : AccountDeletionState
}
