package com

import com.pellaza.countries.data.api.models.Country

class CountryChangeViewModel(
    state: SavedStateHandle,
    val countryState: ResourceProvider,
    reducer: CountryChangeReducer,
    selectCountryLoadCommandHandler: SelectCountryLoadCommandHandler,
    actionsHandler: CountryActionsCommandHandler,
    stateUpdateHandler: StateUpdateAction2,
    applicationStartFrom: Analytics,
    val dispatcher: DialogState
) : CloseableViewModel() {

    val store: Store<CountrySearchState, CountryChangeEvent, CountryChangeEvent, Any, CountryChangeEffect>

    init {
        // The caller must put the country under initial_country_key; if it is absent, construction
        // fails with IllegalArgumentException.
        val country: Country = state["initial_country_key"]
            ?: throw IllegalArgumentException("Required value was null.")
        store = Store(
            CountrySearchState.LoadingState,
            reducer,
            listOf(selectCountryLoadCommandHandler, actionsHandler, stateUpdateHandler)
        )
        // Tracked once per view model instance, not on each recomposition or resume.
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
        // The store is launched in this view model's scope before the initial country event is
        // sent.
        store.launch(Binding.scope(this))
        store.send(CountryChangeEvent.InitialCountry(country))
    }
}
