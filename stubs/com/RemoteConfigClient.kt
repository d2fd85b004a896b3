// Stand-in for Firebase Remote Config (firebase-config is not served): it fetches nothing, every
// fetch fails, so the app keeps the flags it has stored and their defaults (FlagStore).
package com

class RemoteConfigClient {
    suspend fun fetchAndActivate(): FetchResult<FetchWindow> =
        FetchResult.Failure(IllegalStateException("remote config is not available in this build"))

    /** The fetch's start and end times. */
    data class FetchWindow(val startDate: Long, val endDate: Long)
}
