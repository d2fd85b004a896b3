package com;

/**
 * Formats countries for display from the country data source (AppComponent.countriesFormatter(), one per caller).
 */
public final class CountriesFormatter {
    public final CountryDataSource countryDataSource;

    public CountriesFormatter(CountryDataSource countryDataSource) {
        this.countryDataSource = countryDataSource;
    }
}
