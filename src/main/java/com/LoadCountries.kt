/*
 * Carries the country to start from when countries are loaded.
 */
package com

import com.pellaza.countries.data.api.models.Country

data class LoadCountries(val initialCountry: Country)
