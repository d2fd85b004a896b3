/*
 * Runs the maintenance, domain and version requests at the same time in the receiver scope and
 * waits for all three. The service cache is refreshed only when every request succeeded. The three
 * results are returned either way, so callers can inspect each failure.
 */
package com

import com.pellaza.serviceData.api.models.CheckVersionResponse
import com.pellaza.serviceData.api.models.DomainResponse
import com.pellaza.serviceData.api.models.MaintenanceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.makeAndWaitServiceRequests(manager: ServiceManager, forceMaintenance: Boolean, versionCode: Int): Triple<RequestResult<MaintenanceResponse>, RequestResult<DomainResponse>, RequestResult<CheckVersionResponse>> {

    val cachedRef = manager.cacheState
    val maintenanceReq = async {
        // With forceMaintenance set, no network call is made and an empty MaintenanceResponse
        // counts as a success.
        if (forceMaintenance) RequestResult.Success(MaintenanceResponse()) else manager.serviceApi.api.fetchMaintenance()
    }
    val requestedUserLicense = cachedRef.value?.requestedUserLicense
    val domainReq = async {
        manager.serviceApi.fetchDomain(requestedUserLicense = requestedUserLicense)
    }
    val versionReq = async {
        manager.serviceApi.api.fetchVersion(versionCode, manager.connectivity.state())
    }

    val maintenanceRes = maintenanceReq.await()
    val domainRes = domainReq.await()
    val versionRes = versionReq.await()

    if (maintenanceRes is RequestResult.Success && domainRes is RequestResult.Success && versionRes is RequestResult.Success) {
        // The stored license is the value read before the requests started, which is the one sent
        // to fetchDomain. The new cache is set in memory first, then persisted.
        val newCache = ServiceCache(versionRes.value, domainRes.value, System.currentTimeMillis(), maintenanceRes.value, requestedUserLicense)
        cachedRef.value = newCache
        manager.cacheStorage.save(newCache, "FBS2_SERVICE_CACHE")
    }

    return Triple(maintenanceRes, domainRes, versionRes)
}
