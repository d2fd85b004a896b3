package com

import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import dev.olshevski.navigation.reimagined.replaceLast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsDestination
import com.dorledor.feature.priceAlerts.allAlerts.PriceAlertsDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/** The event the active alerts sheet sends when it opens. */
val ActivePriceAlertsInit: AlertsViewState = AlertsViewState.Started

/**
 * Runs the active alerts sheet's commands (Command.Fetch / DeleteAlert / SaveDeleteWithoutConfirmation) on the
 * price alert repository and answers them with the reducer's events.
 */
class ActivePriceAlertsCommandHandler(
    private val repository: PriceAlertRepository,
    private val resources: ResourceProvider,
) : StoreHandler<Command, AlertsViewState> {
    /** The instrument of the last fetch: a deleted alert's list is read again for it. */
    @Volatile
    private var symbol: String = ""

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<Command>): Flow<AlertsViewState> = commands.flatMapMerge { command ->
        flow {
            when (command) {
                is Command.Fetch -> {
                    symbol = command.symbol
                    emit(load(forceRefresh = true))
                }
                is Command.DeleteAlert -> when (val result = repository.deleteAlert(command.alertId)) {
                    // The repository dropped the alert from its cached list: the sheet shows that list.
                    is RequestResult.Success -> emit(load(forceRefresh = false))
                    is RequestResult.Failure -> emit(AlertsViewState.ConfirmDelete(message(result.cause)))
                }
                is Command.SaveDeleteWithoutConfirmation -> repository.setDeleteWithoutConfirmation(command.value)
                else -> Unit
            }
        }
    }

    private suspend fun load(forceRefresh: Boolean): AlertsViewState =
        when (val result = repository.fetchAlerts(forceRefresh)) {
            is RequestResult.Success -> {
                val response = result.value
                val alerts = response.items
                    .filter { it.symbol.value == symbol }
                    .map { PriceAlert.from(it, resources, null) }
                    .sortedByDescending { it.id }
                AlertsViewState.Loaded(
                    AlertsRequest.Content(
                        ActivePriceAlertsState.AlertsListState(alerts.toImmutableList(), response.items.size, response.maxCount)
                    ),
                    repository.deleteWithoutConfirmationState.value,
                )
            }
            is RequestResult.Failure -> AlertsViewState.Failed(message(result.cause))
        }

    private fun message(cause: Throwable) =
        ErrorMessages.messageOrDefault(resources.getString(R.string.app_toast_general_something_went_wrong), cause)
}

/** Carries out the active alerts sheet's effects. */
class ActivePriceAlertsCoordinator(
    private val navigation: NavigationState,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: ActivePriceAlertsEffect) {
        when (effect) {
            is ActivePriceAlertsEffect.Result -> notifier.onStatus(effect.message)
            // The instrument has no alert left.
            ActivePriceAlertsEffect.Close -> navigation.bottomSheetController.pop()
            // "See all": the list of every alert of the account.
            ActivePriceAlertsEffect.Back -> {
                navigation.bottomSheetController.pop()
                navigation.regular.navigate(PriceAlertsDestination())
            }
            // "Create new": the create alert sheet on the instrument, in place of this one.
            is ActivePriceAlertsEffect.Navigate -> navigation.bottomSheetController.replaceLast(CreatePriceAlertDestination(effect.symbol))
        }
    }
}

/**
 * The active alerts of one instrument (ActivePriceAlertsDestination under "KEY_DESTINATION"): the first-commit
 * reducer over the price alert repository.
 */
class ActivePriceAlertsViewModel(
    handle: SavedStateHandle,
    repository: PriceAlertRepository,
    resources: ResourceProvider,
    navigationState: NavigationState,
    notifier: Notifier,
) : ViewModel() {
    private val destination: ActivePriceAlertsDestination = requireNotNull(handle.get<ActivePriceAlertsDestination>("KEY_DESTINATION"))

    @Suppress("UNCHECKED_CAST")
    val store: Store<ActivePriceAlertsState, AlertsViewState, AlertsViewState, Command, ActivePriceAlertsEffect> = Store(
        ActivePriceAlertsState(
            ticker = InstrumentSymbol(destination.symbol).extractBaseSymbol(),
            symbol = destination.symbol,
            alertsLce = AlertsRequest.Loading,
            deleteWithoutConfirmation = repository.deleteWithoutConfirmationState.value,
            isConfirmDeleteDialogVisible = false,
            confirmDeletePriceAlertState = ConfirmDeletePriceAlertState(),
        ),
        ActivePriceAlertsReducer() as Reducer<ActivePriceAlertsState, AlertsViewState, Command, ActivePriceAlertsEffect>,
        listOf(ActivePriceAlertsCommandHandler(repository, resources)),
    )

    val coordinator = ActivePriceAlertsCoordinator(navigationState, notifier)

    init {
        store.launch(viewModelScope)
    }
}
