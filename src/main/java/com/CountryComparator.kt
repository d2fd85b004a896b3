/*
 * Orders countries by localized value using compareValues, which places nulls first.
 */
package com

import com.pellaza.countries.data.api.models.Country

class CountryComparator<T> : Comparator<Country> {

    override fun compare(a: Country, b: Country): Int {
        return compareValues(a.localized, b.localized)
    }
}
