/*
 * Models the country search screen as one of three states: a loaded Data snapshot with the full
 * and filtered country lists and button-loading flag, Loading, or Error.
 */
package com

import com.pellaza.countries.data.api.models.Country

sealed interface CountrySearchState {

    data class Data(
        val searchInput: String = "",
        val initialCountry: Country = Country(),
        val selectedCountry: Country = Country(),
        val countries: List<Country> = emptyList(),
        val filteredCountries: List<Country> = emptyList(),
        val isButtonLoading: Boolean = false
    ) : CountrySearchState

    data object Loading : CountrySearchState

    data object Error : CountrySearchState
}
