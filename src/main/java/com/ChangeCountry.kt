/*
 * Bundles a Country with an analyticsContext string as one data value.
 */
package com

import com.pellaza.countries.data.api.models.Country

data class ChangeCountry(
    val country: Country,
    val analyticsContext: String
)
