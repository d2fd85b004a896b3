package com

import com.pellaza.serviceData.api.models.CheckVersionResponse
import com.pellaza.serviceData.api.models.DomainResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class ServiceManager(
    val serviceApi: DomainController,
    val cacheStorage: PreferenceStore,
    val connectivity: AppVersionProvider,
    val clock: DeviceInfoProvider,
) {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Restored from preferences under the same key that fetchDomain writes. It is null when
     * nothing was stored.
     */
    val cacheState: MutableStateFlow<ServiceCache?> =
        MutableStateFlow(
            cacheStorage.getObject(ServiceCache::class, "FBS2_SERVICE_CACHE"),
        )

    // True when the cached version is unsupported or the maintenance time check holds
    val validityFlow: Flow<Boolean> =
        hx0(cacheState, 1).map { cache ->
            if (cache.checkVersionResponse.status != CheckVersionResponse.Status.UNSUPPORTED) {
                // An UNSUPPORTED version yields true without evaluating maintenance time.
                TimeValues.isActive(MaintenanceTime.from(cache.maintenanceResponse, clock.now()))
            } else true
        }

    /**
     * The cached domain is applied to serviceApi only when isDomainValid holds.
     */
    init {
        cacheState.value?.run {
            if (isDomainValid) serviceApi.domainState.value = domainResponse
        }
    }

    suspend fun fetchDomain(fbsapiHost: String): FetchResult<DomainResponse> =
        with(serviceApi) {
            val result = fetchDomain(fbsapiHost)
            if (result is FetchResult.FetchSuccess) {
                // A fetched domain is cached only if a cache already exists. With a null cache,
                // the result is returned but not stored.
                cacheState.value?.let {
                    val updatedCache =
                        ServiceCache(
                            checkVersionResponse = it.checkVersionResponse,
                            domainResponse = result.value,
                            domainDateMs = System.currentTimeMillis(),
                            maintenanceResponse = it.maintenanceResponse,
                            fbsapiHost = fbsapiHost,
                        )
                    cacheState.value = updatedCache
                    cacheStorage.setObject(updatedCache, "FBS2_SERVICE_CACHE")
                }
            }
            result
        }
}
