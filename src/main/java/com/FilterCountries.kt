/*
 * Pairs the full country list with the current search text.
 */
package com

import com.pellaza.countries.data.api.models.Country

internal data class FilterCountries(
    val allCountries: List<Country>,
    val searchInput: String,
)
