package com

import com.pellaza.countries.data.api.models.Country
import com.pellaza.core.navigation2.DestinationWithResult
import dev.olshevski.navigation.reimagined.pop

/** What the select-country screen and its handlers send to [CountryChangeReducer]. */
sealed interface CountryChangeEvent {
    /** Loads the list with [country] preselected (the screen's start and its retry). */
    data class InitialCountry(val country: Country) : CountryChangeEvent
    data class QueryChanged(val query: String) : CountryChangeEvent
    data class Filtered(val countries: List<Country>) : CountryChangeEvent
    data class Selected(val country: Country) : CountryChangeEvent
    data object ContinueClicked : CountryChangeEvent
}

/**
 * The select-country screen's results: the countries load's outcome (SelectCountryLoadCommandHandler)
 * and, as this class itself, the [country] the screen handed back (the sign-up form's country).
 */
open class SelectCountryResult(val country: Country? = null) : CountryChangeEvent, RegistrationResult {
    class Error : SelectCountryResult()
    data class Loaded(val initialCountry: Country, val countries: List<Country>) : SelectCountryResult(initialCountry)
}

/** Filters [countries] by [query] (CountryActionsCommandHandler). */
data class SearchCountries(val query: String, val countries: List<Country>)

/** Stores [value] in CountriesRepository's in-flight state (SetStateCommandHandler). */
data class SetStateCommand(@JvmField val value: String?)

sealed interface CountryChangeEffect {
    /** The user confirmed [country]: the screen closes. */
    data class Close(val country: Country) : CountryChangeEffect
}

/** The tracking event's parameters, two pairs in order. */
fun createMutableMap(key1: String, value1: Any?, key2: String, value2: Any?): MutableMap<String, Any?> =
    linkedMapOf(key1 to value1, key2 to value2)

class CountryChangeReducer : Reducer<CountrySearchState, Any, Any, CountryChangeEffect> {
    override fun reduce(state: CountrySearchState, event: Any): ReducerResult<CountrySearchState, Any, CountryChangeEffect> =
        when (event) {
            is CountryChangeEvent.InitialCountry -> ReducerResult(CountrySearchState.Loading, command = LoadCountries(event.country))
            is SelectCountryResult.Error -> ReducerResult(CountrySearchState.Error)
            is SelectCountryResult.Loaded -> ReducerResult(
                CountrySearchState.Data(
                    initialCountry = event.initialCountry,
                    selectedCountry = event.initialCountry,
                    countries = event.countries,
                    filteredCountries = event.countries,
                )
            )
            else -> if (state is CountrySearchState.Data) reduceData(state, event) else ReducerResult(state)
        }

    private fun reduceData(state: CountrySearchState.Data, event: Any): ReducerResult<CountrySearchState, Any, CountryChangeEffect> =
        when (event) {
            is CountryChangeEvent.QueryChanged -> ReducerResult(
                state.copy(searchInput = event.query),
                command = SearchCountries(event.query, state.countries)
            )
            is CountryChangeEvent.Filtered -> ReducerResult(state.copy(filteredCountries = event.countries))
            is CountryChangeEvent.Selected -> ReducerResult(state.copy(selectedCountry = event.country))
            is CountryChangeEvent.ContinueClicked -> ReducerResult(state, effect = CountryChangeEffect.Close(state.selectedCountry))
            else -> ReducerResult(state)
        }
}

/** The search: the countries whose name contains the query, ignoring case. */
class CountryActionsCommandHandler :
    CommandHandler<SearchCountries, Any, CountryChangeEvent>(SearchCountries::class, true) {
    override suspend fun handleCommand(command: SearchCountries): CountryChangeEvent =
        CountryChangeEvent.Filtered(command.countries.filter { it.localized.contains(command.query.trim(), ignoreCase = true) })
}

/** Carries out the select-country screen's effects: a confirmed country closes the screen. */
class CountryDialogRouter(private val navigation: NavigationState) {
    fun handleEffect(effect: CountryChangeEffect) {
        when (effect) {
            is CountryChangeEffect.Close -> {
                // The chosen country goes back to the screen below, when it waits for one (the sign-up form).
                val entries = navigation.controller.backstack.entries
                (entries.getOrNull(entries.size - 2)?.destination as? DestinationWithResult)?.getResult<Country?>()?.value = effect.country
                navigation.controller.pop()
            }
        }
    }
}
