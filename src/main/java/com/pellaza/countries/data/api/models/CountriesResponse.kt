package com.pellaza.countries.data.api.models

import kotlinx.serialization.Serializable

/** The countries service's list of countries. */
@Serializable
data class CountriesResponse(
    val items: List<Country> = emptyList(),
)
