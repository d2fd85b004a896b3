/*
 * Pairs a country list with the search text; toString names it FilterCountries.
 */
package com

import com.pellaza.countries.data.api.models.Country

data class CountryFilterData(
    val allCountries: List<Country>,
    val searchInput: String
) {
    override fun toString(): String =
        "FilterCountries(allCountries=$allCountries, searchInput=$searchInput)"
}
