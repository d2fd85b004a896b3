package com

import com.pellaza.uikit.account.FbsAccountCardModel

/**
 * Selection is tracked by id only. An id of 0 with an empty list is the initial state.
 */
data class AccountListState(
    val accounts: List<AccountListData> = emptyList(),
    val selectedAccountId: Long = 0,
    val showRefresh: Boolean = false,
    val isMt4CreatingEnabled: Boolean = false,
    val isMt4CreationInProgress: Boolean = false,
    val isMt4DemoCreated: Boolean = false,
    val isMt4RealCreated: Boolean = false,
    val showMt5Only: Boolean = false,
    /** true while the primary account is being switched; null otherwise. */
    val isInstrumentChangeLoading: Boolean? = null,
    val showAddAccountButton: Boolean = false,
    val hasActiveMt4: Boolean = false,
    val hasInactiveMt4: Boolean = false,
    /** The screen the switch sheet was opened from; null on the account list screen. */
    val origin: String? = null,
) {
    data class AccountListData(
        val accountCardData: FbsAccountCardModel,
        val accountStatus: Account.LifecycleStatus,
    )
}
