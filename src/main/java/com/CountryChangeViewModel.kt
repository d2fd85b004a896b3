/*
 * Sets up the state holder for the select-country screen. On creation it reads the starting
 * country from saved state and builds a store from the reducer and three command handlers. It then
 * logs a screen view, launches the store in this model's scope and sends the starting country as
 * the first event. Screens reach the store and the router through the getters, and retry sends
 * that same first event again.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pellaza.countries.data.api.models.Country

class CountryChangeViewModel(
    state: SavedStateHandle,
    val countryState: ResourceProvider,
    reducer: CountryChangeReducer,
    selectCountryLoadCommandHandler: SelectCountryLoadCommandHandler,
    actionsHandler: CountryActionsCommandHandler,
    stateUpdateHandler: SetStateCommandHandler,
    applicationStartFrom: Analytics,
    val dispatcher: CountryDialogRouter
) : ViewModel() {

    val store: Store<CountrySearchState, Any, CountryChangeEvent, Any, CountryChangeEffect>

    init {
        // The starting country must already be in saved state under this key; if it is missing,
        // the constructor throws IllegalArgumentException.
        val country: Country = state["initial_country_key"]
            ?: throw IllegalArgumentException("Required value was null.")
        // The store starts in Loading, before the reducer has seen any event.
        store = Store(
            CountrySearchState.Loading,
            reducer,
            listOf(selectCountryLoadCommandHandler, actionsHandler, stateUpdateHandler)
        )
        // The event map starts with two pairs and gets two more added afterwards, giving four
        // parameters in all.
        applicationStartFrom.track(
            "screen_view",
            createMutableMap(
                "context", "signup",
                "object", "countryScreen"
            ).apply {
                put("action", "viewed")
                put("screen_name", "country change")
            }
        )
        // Launch comes before send, so the first event goes to a store already tied to this
        // model's scope.
        store.launch(Binding.scope(this))
        store.send(CountryChangeEvent.InitialCountry(country))
    }

    /** The names the select-country screen reads the store and the router by. */
    val searchState get() = store
    /**
     * dialogRouter and dialogState both return the same dispatcher instance.
     */
    val dialogRouter get() = dispatcher
    val dialogState get() = dispatcher

    /** The failed load's retry: loads the list again from [country]. */
    fun retry(country: Country) = store.send(CountryChangeEvent.InitialCountry(country))
}
