/*
 * Fetches password requirements from the PasswordApi service built by the factory. The fetch
 * policy picks among cache.once, a direct call and cache.lookup, all keyed by
 * getPasswordRequirements.
 */
package com

class PasswordRequirementsRepository(apiFactory: ApiFactory) : BaseRepository(ConcurrentCache()) {
    private val api: PasswordApi = apiFactory.getService(PasswordApi::class)

    /**
     * The policy is a local fixed to Any, so each call takes the cache.lookup branch.
     */
    suspend fun fetchPasswordRequirements() = when (val fetchPolicy: FetchPolicy = FetchPolicy.Any) {
        FetchPolicy.Partner -> cache.once("getPasswordRequirements") { api.getPasswordRequirements() }
        FetchPolicy.Internal -> api.getPasswordRequirements()
        FetchPolicy.Any -> cache.lookup("getPasswordRequirements") { api.getPasswordRequirements() }
    }
}
