/*
 * Builds the change-country screen's store from the navigation destination kept in saved state.
 * The reducer is wrapped in tracking together with the coordinator, and three command handlers are
 * attached. The store is started in the view model's scope and seeded with the destination's
 * initial country. The tracker and effect handler are exposed to the screen, and going back goes
 * straight to the effect handler rather than through the store.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.Binding as ViewModelScopes
import com.pellaza.countries.ui.changeCountry.ChangeCountryDestination

class ChangeCountryViewModel(
    savedStateHandle: SavedStateHandle,
    changeCountryCommandHandler: ChangeCountryCommandHandler,
    countryLoader: CountryLoadHandler,
    loadCommandHandler: ChangeCountryLoadCommandHandler,
    api: ChangeCountryReducer,
    val coordinator: CountryScreenTracker,
    val eventHandler: ChangeCountryEffectHandler,
) : ViewModel() {

    val store: Store<ChangeCountryLoadState, ChangeCountryLoadResult, ChangeCountryLoadResult, Any, ChangeCountryEffect>

    init {
        // requireNotNull throws if nothing is saved under this key, and the cast below throws if
        // the value is not a ChangeCountryDestination; either way construction fails.
        val destination = requireNotNull(savedStateHandle.get<Any>("KEY_DESTINATION"))
        val initialCountryA3 =
            ChangeCountryDestination::initialCountryA3.get(destination as ChangeCountryDestination)
        store = Store(
            ChangeCountryLoadState.Initial,
            TrackingReducer(api, coordinator),
            listOf(
                loadCommandHandler,
                countryLoader,
                changeCountryCommandHandler,
            )
        )
        // The store is launched before the first send, so the Selected result for the initial
        // country is the first input it receives in that scope.
        store.launch(ViewModelScopes.scopeOf(this))
        store.send(ChangeCountryLoadResult.Selected(initialCountryA3))
    }

    /** The screen's names of the effect handler and of the tracker that carries the analytics context. */
    val effectHandler: ChangeCountryEffectHandler get() = eventHandler
    val analyticsHolder: CountryScreenTracker get() = coordinator

    /** The in-progress screen's "go back": leaves the screen. */
    fun goBack() = eventHandler.handleEffect(ChangeCountryEffect.Close)

}
