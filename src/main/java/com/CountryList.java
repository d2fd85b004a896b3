/*
 * Holds a list of countries together with a default country code. Both are final and set once by
 * the constructor, with the list stored as passed.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CountryList {
    @NotNull
    public final List<Country> countries;

    @NotNull
    public final String defaultCountryCode;

    public CountryList(@NotNull List<Country> countries, @NotNull String defaultCountryCode) {
        this.countries = countries;
        this.defaultCountryCode = defaultCountryCode;
    }
}
