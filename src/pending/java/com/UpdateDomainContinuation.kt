/*
 * Refetches the owner's domain with the cached requested user license, or with null when there is
 * no cache.
 */
package com

class UpdateDomainContinuation(
    private val owner: ServiceManager,
) {
    suspend fun run() {
        val currentCache = owner.cacheState.value as ServiceCache?
        owner.fetchDomain(currentCache?.requestedUserLicense)
    }
}
