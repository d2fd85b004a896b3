package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.feature.priceAlerts.alertsSettings.DisplayOnChartToggleEvent
import com.dorledor.feature.priceAlerts.alertsSettings.NoConfirmationsToggleEvent

/** What the price alert settings screen's store reacts to. */
interface AlertSettingsEvent

/** The settings screen opened: the saved settings are read. */
data object AlertSettingsInitEvent : AlertSettingsEvent

/** The saved settings were read. */
data class AlertSettingsLoaded(val state: AlertSettingsState) : AlertSettingsEvent

/** The settings were saved (nothing changes on screen). */
data object AlertSettingsSaved : AlertSettingsEvent

/**
 * The price alert settings: delete an alert without asking first ([noConfirmation]) and show the
 * alerts on the chart ([displayOnChart]).
 */
data class AlertSettingsState(
    val noConfirmation: Boolean = false,
    val displayOnChart: Boolean = false,
)

sealed interface AlertSettingsCommand {
    data object Load : AlertSettingsCommand

    data class SaveNoConfirmation(val enabled: Boolean) : AlertSettingsCommand

    data class SaveDisplayOnChart(val enabled: Boolean) : AlertSettingsCommand
}

/** A switch changes the setting at once and saves it. */
class AlertSettingsReducer : Reducer<AlertSettingsState, AlertSettingsEvent, AlertSettingsCommand, Nothing> {
    override fun reduce(
        state: AlertSettingsState,
        event: AlertSettingsEvent,
    ): ReducerResult<AlertSettingsState, AlertSettingsCommand, Nothing> = when (event) {
        AlertSettingsInitEvent -> ReducerResult(state, listOf(AlertSettingsCommand.Load))
        is AlertSettingsLoaded -> ReducerResult(event.state, emptyList())
        is NoConfirmationsToggleEvent -> ReducerResult(
            state.copy(noConfirmation = event.enabled),
            listOf(AlertSettingsCommand.SaveNoConfirmation(event.enabled)),
        )
        is DisplayOnChartToggleEvent -> ReducerResult(
            state.copy(displayOnChart = event.enabled),
            listOf(AlertSettingsCommand.SaveDisplayOnChart(event.enabled)),
        )
        else -> ReducerResult(state, emptyList())
    }
}

/** Reads and writes the settings in [AlertsSettings], one command after the other, in their order. */
class AlertSettingsCommandHandler(private val settings: AlertsSettings, private val repository: PriceAlertRepository) :
    CommandHandler<AlertSettingsCommand, AlertSettingsCommand, AlertSettingsEvent>(AlertSettingsCommand::class, true) {
    override suspend fun handleCommand(command: AlertSettingsCommand): AlertSettingsEvent = when (command) {
        AlertSettingsCommand.Load ->
            AlertSettingsLoaded(AlertSettingsState(repository.deleteWithoutConfirmationState.value, settings.showOnChart))
        // Through the app's one price alert repository, whose flow the alert sheets read (the same preference).
        is AlertSettingsCommand.SaveNoConfirmation -> {
            repository.setDeleteWithoutConfirmation(command.enabled)
            AlertSettingsSaved
        }
        is AlertSettingsCommand.SaveDisplayOnChart -> {
            settings.showOnChart = command.enabled
            AlertSettingsSaved
        }
    }
}

/** View model of the price alert settings screen (PriceAlertsSettingsDestination). */
class AlertSettingsViewModel(settings: AlertsSettings, repository: PriceAlertRepository) : ViewModel() {
    val store: Store<AlertSettingsState, AlertSettingsEvent, AlertSettingsEvent, AlertSettingsCommand, Nothing> =
        Store(AlertSettingsState(), AlertSettingsReducer(), listOf(AlertSettingsCommandHandler(settings, repository)))

    init {
        store.launch(viewModelScope)
    }
}
