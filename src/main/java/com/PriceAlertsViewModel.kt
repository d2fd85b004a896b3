package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.feature.priceAlerts.alertsSettings.PriceAlertsSettingsDestination
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsDestination
import com.dorledor.feature.priceAlerts.allAlerts.PriceAlertsDestination
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate

/** What the price alerts screen's user does. */
sealed interface PriceAlertsEvent {
    /** The screen was (re)entered: the alerts are loaded afresh. */
    data object Reset : PriceAlertsEvent

    data class Delete(val alertId: Long) : PriceAlertsEvent

    data object OpenSettings : PriceAlertsEvent

    /** "Create new": an instrument is picked first (its answer comes back as SearchCommand.Select). */
    data object Create : PriceAlertsEvent

    /** An alert's instrument was tapped: its active alerts sheet. */
    data class OpenInstrument(val symbol: String) : PriceAlertsEvent
}

/** The price alerts screen: the account's active alerts (null while they load), whether loading them failed, the history's first page. */
data class PriceAlertsState(
    val alerts: List<ActivePriceAlertResponse>? = null,
    val isError: Boolean = false,
    val maxCount: Int = 0,
    val history: List<ActivePriceAlertResponse> = emptyList(),
)

/** Loads the active alerts; deletes one. */
sealed interface PriceAlertsCommand {
    data object Load : PriceAlertsCommand
    data class Delete(val alertId: Long) : PriceAlertsCommand
}

/** The answers of [PriceAlertsCommand]s. */
sealed interface PriceAlertsResult {
    data class Loaded(val alerts: ActivePriceAlertListResponse, val history: List<ActivePriceAlertResponse> = emptyList()) : PriceAlertsResult
    data object LoadFailed : PriceAlertsResult
    data class Deleted(val alertId: Long) : PriceAlertsResult
    data class DeleteFailed(val message: String) : PriceAlertsResult
}

sealed interface PriceAlertsEffect {
    data class ShowMessage(val message: String) : PriceAlertsEffect
    data object OpenSettings : PriceAlertsEffect
    /** The create-alert sheet on [symbol]. */
    data class OpenCreateAlert(val symbol: String) : PriceAlertsEffect
    data object SelectInstrument : PriceAlertsEffect
    data class InstrumentAlerts(val symbol: String) : PriceAlertsEffect
}

/** The screen's rules: entering loads the alerts; a deleted alert leaves the list, a refused delete is told. */
class PriceAlertsReducer : Reducer<PriceAlertsState, Any, PriceAlertsCommand, PriceAlertsEffect> {
    override fun reduce(state: PriceAlertsState, event: Any): ReducerResult<PriceAlertsState, PriceAlertsCommand, PriceAlertsEffect> =
        when (event) {
            PriceAlertsEvent.Reset -> ReducerResult(state.copy(isError = false), command = PriceAlertsCommand.Load)
            is PriceAlertsEvent.Delete -> ReducerResult(state, command = PriceAlertsCommand.Delete(event.alertId))
            PriceAlertsEvent.OpenSettings -> ReducerResult(state, effect = PriceAlertsEffect.OpenSettings)
            PriceAlertsEvent.Create -> ReducerResult(state, effect = PriceAlertsEffect.SelectInstrument)
            is PriceAlertsEvent.OpenInstrument -> ReducerResult(state, effect = PriceAlertsEffect.InstrumentAlerts(event.symbol))
            is PriceAlertsResult.Loaded -> ReducerResult(PriceAlertsState(event.alerts.items, false, event.alerts.maxCount, event.history))
            PriceAlertsResult.LoadFailed -> ReducerResult(state.copy(isError = state.alerts == null))
            is PriceAlertsResult.Deleted -> ReducerResult(state.copy(alerts = state.alerts?.filterNot { it.id == event.alertId }))
            is PriceAlertsResult.DeleteFailed -> ReducerResult(state, effect = PriceAlertsEffect.ShowMessage(event.message))
            // The instrument picked for a new alert: the create-alert sheet opens on it.
            is SearchCommand.Select -> ReducerResult(state, effect = PriceAlertsEffect.OpenCreateAlert(event.selection))
            else -> ReducerResult(state)
        }
}

/** Runs the screen's commands on the price alert repository. */
class PriceAlertsCommandHandler(
    private val repository: PriceAlertRepository,
    private val resources: ResourceProvider,
) : CommandHandler<PriceAlertsCommand, Any, PriceAlertsResult>(PriceAlertsCommand::class, false) {
    override suspend fun handleCommand(command: PriceAlertsCommand): PriceAlertsResult = when (command) {
        PriceAlertsCommand.Load -> when (val result = repository.fetchAlerts(forceRefresh = true)) {
            // With the history's first page (PriceAlertRepository.getAlertsPage; unread, it stays empty).
            is RequestResult.Success -> PriceAlertsResult.Loaded(result.value, (repository.getAlertsPage(null) as? RequestResult.Success)?.value.orEmpty())
            is RequestResult.Failure -> PriceAlertsResult.LoadFailed
        }
        is PriceAlertsCommand.Delete -> when (val result = repository.deleteAlert(command.alertId)) {
            is RequestResult.Success -> PriceAlertsResult.Deleted(command.alertId)
            is RequestResult.Failure -> PriceAlertsResult.DeleteFailed(
                ErrorMessages.messageOrDefault(resources.getString(R.string.app_toast_general_something_went_wrong), result.cause)
            )
        }
    }
}

/** Carries out the screen's effects: messages as toasts, the settings screen. */
class PriceAlertsEffectHandler(private val navigation: NavigationState, private val notifier: Notifier) {
    fun handleEffect(effect: PriceAlertsEffect) {
        when (effect) {
            is PriceAlertsEffect.ShowMessage -> notifier.onStatus(effect.message)
            PriceAlertsEffect.OpenSettings -> navigation.regular.navigate(PriceAlertsSettingsDestination())
            is PriceAlertsEffect.OpenCreateAlert -> navigation.bottomSheet.navigate(CreatePriceAlertDestination(effect.symbol))
            // The search sheet hands the picked instrument to this screen (PriceAlertsDestination reads it).
            is PriceAlertsEffect.InstrumentAlerts -> navigation.bottomSheet.navigate(ActivePriceAlertsDestination(effect.symbol))
            PriceAlertsEffect.SelectInstrument ->
                navigation.bottomSheet.navigate(SelectInstrumentDestination("price_alert", PriceAlertsDestination::class.java))
        }
    }
}

/** The price alerts screen (PriceAlertsDestination): the account's active alerts over [repository]. */
class PriceAlertsViewModel(
    repository: PriceAlertRepository,
    resources: ResourceProvider,
    navigationState: NavigationState,
    notifier: Notifier,
) : ViewModel() {
    val store: Store<PriceAlertsState, Any, Any, PriceAlertsCommand, PriceAlertsEffect> =
        Store(PriceAlertsState(), PriceAlertsReducer(), listOf(PriceAlertsCommandHandler(repository, resources)))

    val handler = PriceAlertsEffectHandler(navigationState, notifier)

    init {
        store.launch(viewModelScope)
    }
}
