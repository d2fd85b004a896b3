/*
 * Sends a change-of-country request with attached documents. It reads the current user, turns each
 * picked URI into a file through the EXIF loader, and posts the files and country code under the
 * user's client id. A success closes the screen, and any failure becomes a toast text.
 */
package com

import com.pellaza.pa.markets.R
import android.content.res.Resources
import com.CountriesRepository as CountryChangeApi

class AddingDocumentsRequestCommandHandler(
    private val api: CountryChangeApi,
    private val countriesLocalSource: UserLoader,
    private val resources: Resources,
    private val exifLoader: ExifLoader,
) : CommandHandler<SendRequest, Any, AddingDocumentsEvent>(SendRequest::class, false) {
    override suspend fun handleCommand(command: SendRequest): AddingDocumentsEvent {

        // Without user data there is no client id to send under, so a generic error is shown
        // before any file is read.
        val userData = countriesLocalSource.getUserData()
        if (userData == null) {
            return AddingDocumentsEvent.TextAction(resources.getString(R.string.app_toast_general_something_went_wrong))
        }

        // Stops at the first file that cannot be loaded.
        val files = command.uris.map {
            // The return inside the map lambda exits handleCommand itself, so nothing is sent.
            exifLoader(it)
                ?: return AddingDocumentsEvent.TextAction(resources.getString(R.string.app_toast_general_something_went_wrong))
        }

        val response = api.service.addDocumentsRequest(
            userData.clientId,
            ChangeCountryRequest(
                files = files,
                country = command.countryCode
            )
        )

        return when (response) {
            is FetchResult.FetchSuccess -> AddingDocumentsEvent.BackAction
            is FetchResult.Failure -> {
                val info = response.cause.toMessage()
                // An empty failure message falls back to the generic string, so the toast is never
                // blank.
                if (info.isEmpty()) {
                    AddingDocumentsEvent.TextAction(resources.getString(R.string.app_toast_general_something_went_wrong))
                } else
                    AddingDocumentsEvent.TextAction(info)
            }
        }
    }
}
