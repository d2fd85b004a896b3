/*
 * Holds cached version, domain and maintenance responses under a fixed serial name, with aliases
 * that the app status check reads.
 */
package com

import com.pellaza.serviceData.api.models.CheckVersionResponse
import com.pellaza.serviceData.api.models.DomainResponse
import com.pellaza.serviceData.api.models.MaintenanceResponse
import kotlin.time.Duration.Companion.days
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.serviceData.manager.ServiceCache")
data class ServiceCache(
    val checkVersionResponse: CheckVersionResponse,
    val domainResponse: DomainResponse,
    val domainDateMs: Long,
    val maintenanceResponse: MaintenanceResponse,
    val requestedUserLicense: String? = null,
) {
    /**
     * Stored once at construction: true while under three days (259,200,000 ms) have passed since
     * domainDateMs, so a cache dated four days back reports false.
     */
    val isDomainValid: Boolean = 3.days.inWholeMilliseconds > System.currentTimeMillis() - domainDateMs

    /** The names the app status check reads the cache by. */
    val maintenance get() = maintenanceResponse
    val domain get() = domainResponse
    val checkVersion get() = checkVersionResponse
    val isUpToDate get() = isDomainValid
}
