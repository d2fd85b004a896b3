/*
 * Models what a country picker screen shows as one of three states: a form with its inputs and
 * country lists, a loading marker or an error marker. Because the interface is sealed, a when over
 * it can cover every case without an else branch.
 */
package com

import com.pellaza.countries.data.api.models.Country

sealed interface CountryPickerState {
    data class Content(
        val email: String? = null,
        val socialName: String = "",
        val searchInput: String = "",
        val selectedCountry: Country = Country(),
        val countries: List<Country> = emptyList(),
        val filteredCountries: List<Country> = emptyList(),
        val isButtonLoading: Boolean = false
    ) : CountryPickerState {
        /**
         * The printed label is Data, not the class name Content.
         */
        override fun toString(): String =
            "Data(email=$email, socialName=$socialName, searchInput=$searchInput, " +
                "selectedCountry=$selectedCountry, countries=$countries, " +
                "filteredCountries=$filteredCountries, isButtonLoading=$isButtonLoading)"
    }

    data object LoadingState : CountryPickerState {
        override fun toString(): String = "Loading"
    }

    data object ErrorState : CountryPickerState {
        override fun toString(): String = "Error"
    }
}
