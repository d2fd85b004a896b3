// Stand-in for Firebase Remote Config (firebase-config is not served). With no remote config server
// (the setting app.remoteconfig.url unset, as on a device here) every fetch fails, so the app keeps
// the flags it has stored and their defaults (FlagStore). When a run names one (the start sets it to
// the stand-in server's values), a fetch reads its JSON object of key -> value and stores each value
// where FlagStore reads remote values (its ConfigCache), as an activated fetch does.
package com

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class RemoteConfigClient(private val flags: FlagStore? = null) {
    suspend fun fetchAndActivate(): FetchResult<FetchWindow> {
        val url = System.getProperty("app.remoteconfig.url")
        if (url == null || flags == null) {
            return FetchResult.Failure(IllegalStateException("remote config is not available in this build"))
        }
        return withContext(Dispatchers.IO) {
            try {
                val start = System.currentTimeMillis()
                val values = Json.parseToJsonElement(URL(url).readText()).jsonObject
                val cache = flags.context.keyValueStore
                values.forEach { (key, value) -> cache.setString(key, if (value is JsonPrimitive) value.content else value.toString(), true) }
                FetchResult.FetchSuccess(FetchWindow(start, System.currentTimeMillis()))
            } catch (e: Exception) {
                FetchResult.Failure(e)
            }
        }
    }

    /** The fetch's start and end times. */
    data class FetchWindow(val startDate: Long, val endDate: Long)
}
