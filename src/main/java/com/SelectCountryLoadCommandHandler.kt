/*
 * Loads the country list for the select country screen and times the load with a span opened
 * against SelectCountryDestination. The fetch passes no license. A failure finishes the span with
 * INTERNAL_ERROR and returns Error. A success finishes it with OK and returns the countries sorted
 * by localized name, together with the command's initial country.
 */
package com

import com.pellaza.countries.data.api.models.Country
import com.pellaza.countries.ui.selectCountry.SelectCountryDestination
import io.sentry.SpanStatus
import com.ErrorMessages.messageOf
import com.ScreenTracer as ScreenTracker

class SelectCountryLoadCommandHandler(
    val countryRepository: CountriesRepository,
    val navigator: ScreenTracker,
) : CommandHandler<LoadCountries, Any, SelectCountryResult>(LoadCountries::class, false) {
    override suspend fun handleCommand(command: LoadCountries): SelectCountryResult {
        navigator.startSpan(SelectCountryDestination::class)

        return when (val result = countryRepository.fetchCountries(license = null)) {
            is RequestResult.Failure -> {
                navigator.finish(SpanStatus.INTERNAL_ERROR)
                messageOf(result.cause)
                SelectCountryResult.Error()
            }
            is RequestResult.Success -> {
                navigator.finish(SpanStatus.OK)

                SelectCountryResult.Loaded(
                    initialCountry = command.initialCountry,
                    countries = result.value.items.sortedWith(CountryNameComparator())
                )
            }
        }
    }

    private class CountryNameComparator : Comparator<Country> {

        override fun compare(o1: Country, o2: Country): Int {
            // compareValues puts a null before any non-null value and otherwise uses natural
            // order, which for strings is case-sensitive.
            return compareValues(o1.localized, o2.localized)
        }
    }
}
