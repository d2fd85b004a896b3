/*
 * Serves the country list and single-country details, fetching the list through a cache service
 * under three fetch policies. Every list result passes through filterRestrictedCountries, so
 * whether restricted regions are hidden depends only on the availability status read once at
 * construction. findCountryByCode builds on the default list fetch, and fetchCountry turns one
 * logic error code into an empty success.
 */
package com

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.pellaza.countries.data.api.models.CountriesResponse
import kotlinx.coroutines.flow.MutableStateFlow

class CountriesRepository(
    apiFactory: ApiFactory,
    context: Context,
) : BaseRepository(ConcurrentCache()) {
    private val countriesApi = apiFactory.getService(CountriesApi::class)

    /** The country-change service itself (the documents screen sends through it). */
    val service: CountriesApi get() = countriesApi
    private val countriesCache = apiFactory.getService(CountriesCache::class)

    // Restricted regions are hidden when the availability check reports a non-zero status
    private val filterRestricted = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0
    @JvmField val inFlight = MutableStateFlow<String?>(null)

    suspend fun fetchCountries(
        includeDisabled: Boolean = false,
        license: String? = null,
        fetchPolicy: FetchPolicy = FetchPolicy.Any,
    ): RequestResult<CountriesResponse> {
        // Each argument pair gets its own key; for example, includeDisabled=false with no licence
        // gives "getCountries,includeDisabled:false:license:null".
        val cacheKey = "getCountries,includeDisabled:${includeDisabled}:license:${license}"

        return when (fetchPolicy) {
            // Hands the key and a filtered fetch to getResult, which decides whether a stored
            // entry is reused.
            FetchPolicy.Any -> {
                getResult(cacheKey) {
                    filterRestrictedCountries(countriesCache.fetch(includeDisabled, license))
                }
            }

            // Bypasses the repository cache: it fetches and filters on every call and stores
            // nothing.
            FetchPolicy.Internal -> filterRestrictedCountries(
                countriesCache.fetch(
                    includeDisabled,
                    license
                )
            )

            // Fetches under cacheEntry's lock for this key and overwrites the stored value only on
            // success, so a failure leaves any earlier entry in place.
            FetchPolicy.Partner -> {
                 cacheEntry.runLocked(cacheKey) {
                    filterRestrictedCountries(
                        countriesCache.fetch(includeDisabled, license)
                    ).also { res ->
                        if (res is RequestResult.Success) {
                            cacheEntry.entries[cacheKey] = res.value
                        }
                    }
                }
            }
        }
    }

    /**
     * The list as the change-country screen asks it: [needsBlackList] = includeDisabled. The account's
     * [region] names no licence, so the list is asked without one.
     */
    suspend fun fetchCountries(needsBlackList: Boolean, region: AuthToken.Region?): RequestResult<CountriesResponse> =
        fetchCountries(includeDisabled = needsBlackList, license = null)

    /**
     * Uses the default policy and arguments; when no item's codeA3 matches, the result is
     * Success(null) rather than a failure.
     */
    suspend fun findCountryByCode(code: String) = fetchCountries().let {
        when (it) {
            is RequestResult.Failure -> it
            is RequestResult.Success -> RequestResult.Success(it.value.items.firstOrNull { country -> country.codeA3 == code })
        }
    }

    suspend fun fetchCountry(id: Long) = countriesApi.getCountry(id)
        .let {
            if (it is RequestResult.Failure) {
                when (val cause = it.cause) {
                    is VerificationError.LogicError -> {
                        when (cause.error?.gRPCErrorCode) {
                            // A LogicError whose error has gRPCErrorCode 30006 becomes a success
                            // with an empty CountryDetails; a null error, any other code or cause,
                            // and all successes pass through unchanged.
                            30006 -> RequestResult.Success(
                                CountryDetails()
                            )

                            else -> it
                        }
                    }
                    else -> it
                }
            } else {
                it
            }
        }

    private fun filterRestrictedCountries(result: RequestResult<CountriesResponse>) = when (result) {
        is RequestResult.Failure -> result
        is RequestResult.Success -> {
            // When filtering, builds a new CountriesResponse from the kept items without codeA2
            // "TW" or "HK"; otherwise the original response object is returned as is.
            val response = if (filterRestricted) {
                CountriesResponse(items = result.value.items.filter {
                    it.codeA2 != "TW" && it.codeA2 != "HK"
                })
            } else {
                result.value
            }
            RequestResult.Success(response)
        }
    }
}
