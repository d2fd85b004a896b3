/*
 * Handles a country-change command. If the COUNTRY_CHANGING toggle is on, it returns a Search
 * result at once. Otherwise it sends the chosen country code, together with the current account
 * id, through the repository's service. Success becomes Dismiss and failure becomes a QueryChanged
 * message. A tracer span is started just before the request and finished with OK or
 * INTERNAL_ERROR, depending on the result.
 */
package com

import com.pellaza.countries.ui.changeCountry.ChangeCountryDestination
import com.pellaza.pa.markets.R
import io.sentry.SpanStatus
import com.ScreenTracer as ScreenTracker

class ChangeCountryCommandHandler(
    val featureFlags: CountryFeatureToggles,
    val api: CountriesRepository,
    val countryProvider: AccountStore,
    val resourceProvider: ResourceProvider,
    val tracer: ScreenTracker
) : CommandHandler<ChangeCountry, Any, ChangeCountryLoadResult>(ChangeCountry::class, false) {

    suspend fun handle(command: ChangeCountry): ChangeCountryLoadResult {
        return handleCommand(command)
    }

    override suspend fun handleCommand(changeCountry: ChangeCountry): ChangeCountryLoadResult {
        // With the toggle enabled, no account lookup, span or request happens.
        if ((featureFlags.toggles as FeatureToggleService).isEnabled(FeatureToggle.COUNTRY_CHANGING)) {
            return ChangeCountryLoadResult.Search(changeCountry.analyticsContext)
        }
        val storeSupervisorJob = countryProvider.current()
        // Without a current account there is no id for the request, so the generic error text is
        // returned before any span starts.
        if (storeSupervisorJob == null) {
            return ChangeCountryLoadResult.QueryChanged(resourceProvider.getString(R.string.app_toast_general_something_went_wrong))
        }
        val token = storeSupervisorJob.id
        tracer.startSpan(ChangeCountryDestination::class)
        val changeCountryRequest = ChangeCountryRequest(emptyList(), changeCountry.country.code)
        val result = api.service.changeCountry(token, changeCountryRequest)
        return when (result) {
            is FetchResult.FetchSuccess -> {
                tracer.finish(SpanStatus.OK)
                ChangeCountryLoadResult.Dismiss.INSTANCE
            }
            is FetchResult.Failure -> {
                tracer.finish(SpanStatus.INTERNAL_ERROR)
                var message = ErrorMessages.messageOf(result.error)
                // An empty mapped error falls back to the generic string, so the result never
                // carries blank text.
                if (message.length == 0) {
                    message = resourceProvider.getString(R.string.app_toast_general_something_went_wrong)
                }
                ChangeCountryLoadResult.QueryChanged(message)
            }
        }
    }
}
