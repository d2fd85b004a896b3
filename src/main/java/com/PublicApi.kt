package com

import com.pellaza.serviceData.api.models.CheckVersionResponse
import com.pellaza.serviceData.api.models.MaintenanceResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The service data calls the start screen makes before anyone signs in: the maintenance windows
 * and whether this app version is still supported (the domain comes from [DomainApi]). The first
 * commit names neither path; these follow DomainApi's v2/domain.
 */
interface PublicApi {
    @GET("v2/maintenance")
    suspend fun fetchMaintenance(): RequestResult<MaintenanceResponse>

    @GET("v2/check-version")
    suspend fun fetchVersion(
        @Query("version") versionCode: Int,
        @Query("flavor") flavor: String,
    ): RequestResult<CheckVersionResponse>
}
