/*
 * Builds the change-leverage store from the reducer and two command handlers. One handler performs
 * the server calls; the other passes commands to the alert mapper and wraps each result as an
 * AlertChanged event. The view model starts the store on its own scope and dispatches Load at
 * once, so the sheet begins loading as soon as the model exists. Server replies come back as
 * events through the reducer. The effect handler turns Close into popping the bottom sheet and
 * ShowMessage into a toast.
 */
package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/** The change-leverage sheet's view model: its store (server work, the chosen leverage's alert), and the handler of the store's effects. */
class ChangeLeverageViewModel(
    commandHandler: ChangeLeverageCommandHandler,
    alertMapper: LeverageAlertMapper,
    val effectHandler: ChangeLeverageEffectHandler,
) : ViewModel() {

    /**
     * Both handlers are given the store's commands. The server handler turns LeverageAlertState
     * into null, which mapNotNull drops, so only the alert handler answers it.
     */
    val store = Store<ChangeLeverageState, ChangeLeverageEvent, ChangeLeverageEvent, ChangeLeverageCommand, ChangeLeverageEffect>(
        ChangeLeverageState(),
        ChangeLeverageReducer(),
        listOf(commandHandler, object : StoreHandler<ChangeLeverageCommand, ChangeLeverageEvent> {
            // Each alert mapper result is cast to PickerEvent.ContentEvent before being wrapped
            // for the reducer.
            override fun createFlow(commands: Flow<ChangeLeverageCommand>) =
                alertMapper.createFlow(commands).map { ChangeLeverageEvent.AlertChanged(it as PickerEvent.ContentEvent) }
        }),
    )

    init {
        // The store is started on viewModelScope first, so it runs for the view model's lifetime
        // before Load is dispatched.
        store.start(viewModelScope)
        store.dispatch(ChangeLeverageEvent.Load)
    }
}

/**
 * The change-leverage sheet's server work on the primary account: its leverages (fresh, and
 * cached for the other screens), or the new leverage.
 */
class ChangeLeverageCommandHandler(
    private val accountsRepository: AccountsRepository,
    private val resources: ResourceProvider,
) : StoreHandler<ChangeLeverageCommand, ChangeLeverageEvent> {

    /**
     * Commands are handled one after another, and a null result produces no event.
     */
    override fun createFlow(commands: Flow<ChangeLeverageCommand>): Flow<ChangeLeverageEvent> =
        commands.mapNotNull { command -> handle(command) }

    suspend fun handle(command: ChangeLeverageCommand): ChangeLeverageEvent? {
        // The account id is read from the primary-account flow's current value each time a command
        // is handled, not captured once.
        val accountId = accountsRepository.primaryAccountFlow.value.accountId
        // For a failed Set, the error's own message is used, or the generic leverage-change string
        // when that message is empty.
        return when (command) {
            // A successful fetch carries its value in Loaded; any failure becomes LoadFailed, with
            // no message.
            ChangeLeverageCommand.Load ->
                when (val result = accountsRepository.fetchCached(accountId, FetchPolicy.Partner)) {
                    is RequestResult.Success -> ChangeLeverageEvent.Loaded(result.value)
                    is RequestResult.Failure -> ChangeLeverageEvent.LoadFailed
                }
            is ChangeLeverageCommand.Set ->
                when (val result = accountsRepository.setLeverage(accountId, command.leverage)) {
                    is RequestResult.Success -> ChangeLeverageEvent.Changed
                    is RequestResult.Failure -> ChangeLeverageEvent.ChangeFailed(
                        ErrorMessages.messageOf(result.cause).ifEmpty { resources.getString(com.pellaza.pa.markets.R.string.app_account_settings_leverage_change_error) }
                    )
                }
            is LeverageAlertState -> null // LeverageAlertMapper's
        }
    }
}

/** Carries out the change-leverage sheet's effects: closing it, and its messages. */
class ChangeLeverageEffectHandler(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: ChangeLeverageEffect) {
        when (effect) {
            // Close pops the bottom-sheet stack, leaving the regular screen stack as it is.
            ChangeLeverageEffect.Close -> navigationState.bottomSheet.pop()
            is ChangeLeverageEffect.ShowMessage -> toasts.onStatus(effect.message)
        }
    }
}
