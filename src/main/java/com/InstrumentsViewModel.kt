/*
 * Builds the account-list store for instruments and routes its effects to navigation. The initial
 * state records whether MT4 creation is enabled, whether active or inactive MT4 accounts exist,
 * and the MT5-only flag. A tracking reducer and one command handler drive it. Init launches the
 * store, adds the effect listener, then dispatches the MT5-only flag.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.Account.PlatformType
import com.AccountsActionScope

internal class InstrumentsViewModel(
    screenArgs: AccountListReducer,
    account: AccountListCommandHandler,
    settings: AccountListTracker,
    savedStateHandle: SavedStateHandle,
    val router: NavigationRouter,
    appContainer: AppContainer,
    accountCreationFeature: AccountCreationFeature,
    val callbacks: InstrumentsCallbacks
) : BaseViewModel() {
    /**
     * A missing or null saved argument falls back to false.
     */
    val showMt5Only = savedStateHandle.get("show_mt5_only") as Boolean? ?: false
    /**
     * An account whose platform or platform info is null compares as null and never counts as MT4.
     */
    val hasActiveMt4 = appContainer.accountsRepository.accounts()
        .any {
            it.platform?.info()
                ?.type == PlatformType.MT4 && it.active
        }
    val store = run {
        val hasInactiveMt4 = appContainer.accountsRepository.accounts()
            .any { it.platform?.info()?.type == PlatformType.MT4 && !it.active }
        Store(
            AccountListState(
                isInstrumentChangeLoading = null,
                showAddAccountButton = accountCreationFeature.isMt4CreatingEnabled,
                hasActiveMt4 = hasActiveMt4,
                hasInactiveMt4 = hasInactiveMt4,
                showMt5Only = showMt5Only
            ),
            TrackingReducer(
                screenArgs,
                settings
            ),
            listOf(account)
        )
    }

    init {
        store.launch(viewModelScope)
        store.addListener {
            // Only these two effects are handled; any other value reaching the listener does
            // nothing.
            when (it) {
                AccountsActionScope.OnBackPressed -> router.popNavBackStack()
                OnInstrumentChangeLoadingError -> callbacks.instrumentProfileNavigationError()
            }
        }
        store.dispatch(AccountsActionScope.SetShowMt5Only(showMt5Only))
    }
}
