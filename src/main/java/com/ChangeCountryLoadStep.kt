/*
 * Loads the change-country screen's data inside a tracking span. When an account token exists, it
 * fetches the country list for the current token's region and the account's country status, then
 * turns the two successes into a loaded state or a new-country state. The span finishes with
 * INTERNAL_ERROR when either request fails. A loading result is returned when a request fails or
 * when there is no token.
 */
package com

import com.pellaza.countries.data.api.models.Country
import com.pellaza.countries.ui.changeCountry.ChangeCountryDestination
import io.sentry.SpanStatus
import com.ChangeCountryLoadState.ChangeCountryLoaded
import com.ChangeCountryLoadState.ChangeCountryNewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ChangeCountryLoadStep(
    private val handler: ChangeCountryLoadCommandHandler,
    private val command: ChangeCountryCommand,
) {
    suspend fun invoke(coroutineScope: CoroutineScope): ChangeCountryLoadResult {
        val tracker = handler.tracker
        tracker.startSpan(ChangeCountryDestination::class)
        return handler.tokens.requireAccountToken()?.let { token ->
            val accountId = token.accountId
            val countriesDeferred = coroutineScope.async {
                handler.countries.fetchCountries(
                    needsBlackList = false,
                    region = handler.tokens.currentToken().region
                )
            }
            val countriesResult = countriesDeferred.await()
            val fetchCountryDeferred = coroutineScope.async {
                handler.countries.fetchCountry(accountId)
            }
            val statusResult = fetchCountryDeferred.await()
            // Both requests must succeed; any other combination yields ChangeCountryLoadingResult.
            return if (countriesResult is RequestResult.Success && statusResult is RequestResult.Success) {
                // Any status other than NEW builds the country list; NEW gives
                // ChangeCountryNewState.
                val isNewUserOfficeAddressEnable = statusResult.value.status != CountriesStatus.NEW

                val state = if (isNewUserOfficeAddressEnable) {
                    val countries = countriesResult.value.items

                    // Matches on the three-letter code; if the command's code is absent, a Country
                    // holding only that code is passed in both leading positions.
                    val currentCountry =
                        countries.find { it.codeA3 == command.code } ?: Country(code = command.code)
                    ChangeCountryLoaded(currentCountry, currentCountry, countries.sortedWith(CountryComparator<Country>()))
                } else {
                    tracker.finish(SpanStatus.OK)
                    ChangeCountryNewState
                }
                tracker.finish(SpanStatus.OK)
                ChangeCountryLoadedResult(state)
            } else {
                tracker.finish(SpanStatus.INTERNAL_ERROR)
                ChangeCountryLoadingResult
            }

        } ?: return ChangeCountryLoadingResult
    }
}
