/*
 * A country event carrying a single non-null Country set at construction.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import org.jetbrains.annotations.NotNull;

public final class CountryRef
        implements CountryEvent {
    @NotNull
    public final Country country;

    public CountryRef(@NotNull Country country) {
        this.country = country;
    }
}
