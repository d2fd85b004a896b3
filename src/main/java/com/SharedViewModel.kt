/*
 * Builds the Funds tab's Store and keeps its last state across view model instances for the same
 * account. The companion holds one saved state and the account id it belongs to, shared by every
 * instance in the process. On creation the saved state is reused only if its id matches the
 * current primary account. onCleared writes both values back, so the next instance for that
 * account starts from them.
 */
package com

import androidx.lifecycle.ViewModel
import com.FundsTransactionsPagingCommandHandler as FundsTransactionsHandler

class SharedViewModel(
    stateReducer: StateReducer,
    loadHandler: FundsLoadHandler,
    configurationHandler: ConfigurationHandler,
    balanceSummaryHandler: BalanceSummaryHandler,
    fundsTransactionsHandler: FundsTransactionsHandler,
    refreshHandler: FundsRefreshHandler,
    balanceCheckHandler: BalanceCheckHandler,
    bonusesHandler: FundsGetBonusesCommandHandler,
    selectionHandler: FundsBonusesUpdatesCommandHandler,
    navigationHandler: FundsNavigationHandler,
    errorHandler: FundsErrorHandler,
    analyticsHandler: FundsAnalyticsHandler,
    dependenciesSource: FundsDependencies,
    settingsSource: FundsPlatformSettings,
    timeSourceSource: AppContainer,
    eventHandlerSource: AppEventHandler
) : ViewModel() {

    companion object {
        var savedStateId = 0L
        var savedState = FundsUiState()
    }

    val dependencies = dependenciesSource
    val settings = settingsSource
    val timeSource = timeSourceSource
    val eventHandler = eventHandlerSource

    /** The destination's names for the effect handler and the settings. */
    val effectHandler get() = eventHandler
    val platformSettings get() = settings

    /**
     * analyticsHandler is not in the handler list; it wraps stateReducer through TrackingReducer.
     */
    val store = Store(
        if (
            savedStateId == timeSource.primaryAccountFlow.value.id
        ) {
            savedState
        } else {
            FundsUiState()
        },
        TrackingReducer(
            stateReducer, analyticsHandler
        ),
        listOf(
            loadHandler,
            configurationHandler,
            balanceSummaryHandler,
            fundsTransactionsHandler,
            refreshHandler,
            balanceCheckHandler,
            bonusesHandler,
            selectionHandler,
            navigationHandler,
            errorHandler
        )
    )

    init {
        store.launch(Binding.scopeOf(this))
        // Open is sent once per instance, after the store has been launched in this view model's
        // scope.
        store.send(FundsAction.Open.INSTANCE)
    }

    override fun onCleared() {
        // Content is reset to Loading, so a restored state keeps its other fields but starts with
        // loading content.
        savedState = store.stateFlow.value.copy(
            content = FundsUiState.Content.Loading
        )
        savedStateId = timeSource.primaryAccountFlow.value.id
        super.onCleared()
    }

}

/** The Funds tab's view model under FundsDestination's name. */
typealias FundsViewModel = SharedViewModel
