/*
 * Keeps the maintenance, domain and version-check responses in one ServiceCache. The cache sits in
 * a MutableStateFlow that is seeded from, and written back to, the key-value store under
 * "FBS2_SERVICE_CACHE". validityFlow derives a Boolean from each non-null cache value. At
 * construction, a valid cached domain is pushed into the controller's domainState. load runs the
 * three requests through makeAndWaitServiceRequests and maps each RequestResult to a FetchResult.
 * The background variants launch load on this instance's own IO scope.
 */
package com

import com.pellaza.serviceData.api.models.CheckVersionResponse
import com.pellaza.serviceData.api.models.DomainResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import com.KeyValueStore as PreferenceStore
import com.pellaza.serviceData.api.models.MaintenanceResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ServiceManager(
    val serviceApi: DomainController,
    val cacheStorage: PreferenceStore,
    val connectivity: AppVersionProvider,
    val clock: TimeSource,
) {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val cacheState: MutableStateFlow<ServiceCache?> =
        MutableStateFlow(
            cacheStorage.getObject(ServiceCache::class, "FBS2_SERVICE_CACHE") as ServiceCache?,
        )

    // True when the cached version is unsupported or the maintenance time check holds
    val validityFlow: Flow<Boolean> =
        cacheState.filterNotNull().map { cache ->
            if (cache.checkVersionResponse.status != CheckVersionResponse.Status.UNSUPPORTED) {
                // Reached only when the cached version status is not UNSUPPORTED; the maintenance
                // response is checked against the current time from clock.
                hasValue(maintenanceEndSeconds(cache.maintenanceResponse, clock.now()))
            } else true
        }

    init {
        cacheState.value?.run {
            // Only a cache whose isDomainValid holds seeds the controller's domain; otherwise
            // domainState keeps its own value.
            if (isDomainValid) serviceApi.domainState.value = domainResponse
        }
    }

    suspend fun fetchDomain(fbsapiHost: String): FetchResult<DomainResponse> =
        with(serviceApi) {
            val result = fetchDomain(fbsapiHost)
            if (result is FetchResult.FetchSuccess) {
                // With no cache yet, a successful domain result is returned but not stored. The
                // cache is only ever built here from an existing one, keeping its version and
                // maintenance parts.
                cacheState.value?.let {
                    val updatedCache =
                        ServiceCache(
                            checkVersionResponse = it.checkVersionResponse,
                            domainResponse = result.value,
                            domainDateMs = System.currentTimeMillis(),
                            maintenanceResponse = it.maintenanceResponse,
                            requestedUserLicense = fbsapiHost,
                        )
                    // The in-memory state is updated before the same object is persisted under the
                    // same key.
                    cacheState.value = updatedCache
                    cacheStorage.setObject(updatedCache, "FBS2_SERVICE_CACHE")
                }
            }
            result
        }

    /** The cached service data, none before the first complete load. */
    val cachedData: ServiceCache? get() = cacheState.value

    /** Loads the maintenance, domain and version answers (the cache keeps them when all three arrive). */
    suspend fun load(forceMaintenance: Boolean, versionCode: Int): Triple<FetchResult<MaintenanceResponse>, FetchResult<DomainResponse>, FetchResult<CheckVersionResponse>> {
        // coroutineScope suspends until every request started inside it has finished, so all three
        // results are ready when destructured.
        val (maintenance, domain, version) = coroutineScope { makeAndWaitServiceRequests(this@ServiceManager, forceMaintenance, versionCode) }
        return Triple(maintenance.toFetchResult(), domain.toFetchResult(), version.toFetchResult())
    }

    /** [load] without waiting for it: the cached data is used meanwhile. */
    fun loadInBackground(forceMaintenance: Boolean, versionCode: Int) {
        scope.launch { load(forceMaintenance, versionCode) }
    }

    /** Reloads the cache in the background with the maintenance request made. */
    fun refreshInBackground() = loadInBackground(false, connectivity.versionCode)

    /**
     * Maps each request outcome one to one: Success keeps its value and Failure keeps its cause.
     */
    private fun <T> RequestResult<T>.toFetchResult(): FetchResult<T> = when (this) {
        is RequestResult.Success -> FetchResult.FetchSuccess(value)
        is RequestResult.Failure -> FetchResult.Failure(cause)
    }
}
