package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.olshevski.navigation.reimagined.pop

/** The address screen was shown (ChangeAddressTracker tracks it). */
object ScreenShown : TokenSource

/** Saves the edited address (AddressChangeCommandHandler). */
data class AddressChange(val address: AddressModels.Address)

sealed interface AddressEffect {
    data class ShowMessage(val message: String) : AddressEffect
    data object Close : AddressEffect
}

/**
 * The address form: each edit clears its field's error, and save is enabled once the address
 * differs from the one the form started with. Save runs AddressChange; once saved the screen
 * closes; a failure shows its message, a refused field its error under the field.
 */
class AddressReducer : Reducer<AddressState, TokenSource, AddressChange, AddressEffect> {
    override fun reduce(state: AddressState, event: TokenSource): ReducerResult<AddressState, AddressChange, AddressEffect> =
        when (event) {
            is TokenSource.ZipCodeChanged -> ReducerResult(edited(state.copy(address = state.address.copy(zipCode = event.value), zipCodeError = null)))
            is TokenSource.CityChanged -> ReducerResult(edited(state.copy(address = state.address.copy(city = event.value), cityError = null)))
            is TokenSource.HomeAddressChanged ->
                ReducerResult(edited(state.copy(address = state.address.copy(homeAddress = event.value), addressError = null)))
            is TokenSource.EmptyAction -> ReducerResult(state.copy(buttonStatus = ButtonStatus.Loading), command = AddressChange(state.address))
            is TokenSource.ConfirmAction ->
                ReducerResult(state.copy(initialAddress = state.address, buttonStatus = ButtonStatus.Disabled), effect = AddressEffect.Close)
            is TokenSource.StringAction -> ReducerResult(state.copy(buttonStatus = ButtonStatus.Enabled), effect = AddressEffect.ShowMessage(event.value))
            is TokenSource.PairAction -> ReducerResult(
                state.copy(buttonStatus = ButtonStatus.Enabled, zipCodeError = event.first, cityError = event.second, addressError = event.third)
            )
            else -> ReducerResult(state)
        }

    private fun edited(state: AddressState) =
        state.copy(buttonStatus = if (state.address != state.initialAddress) ButtonStatus.Enabled else ButtonStatus.Disabled)
}

/** Carries out the address screen's effects: a message as a toast, close pops the screen. */
class AddressEffectHandler(
    private val navigation: NavigationState,
    private val notifier: Notifier,
) {
    fun handleEffect(effect: AddressEffect) {
        when (effect) {
            is AddressEffect.ShowMessage -> notifier.onStatus(effect.message)
            AddressEffect.Close -> navigation.navController.pop()
        }
    }
}

/** The address screen: AddressReducer's store (tracked by ChangeAddressTracker) over the save's handler. */
class AddressViewModel(
    commandHandler: AddressChangeCommandHandler,
    reducer: AddressReducer,
    tracker: ChangeAddressTracker,
    val effectHandler: AddressEffectHandler,
) : ViewModel() {
    val store = Store(
        AddressState(),
        TrackingReducer(reducer, tracker as TransitionListener<AddressState, TokenSource>),
        listOf(commandHandler),
    ).apply { bind(viewModelScope) }

    init {
        store.dispatch(ScreenShown)
    }
}
