package com

import com.pellaza.serviceData.api.models.DomainResponse
import com.DomainApi
import com.DomainApi as DomainRepository
import kotlinx.coroutines.flow.MutableStateFlow

class DomainController(apiFactory: ApiFactory) {
    private val domainApi = apiFactory.getService(DomainApi::class)

    private val repository = apiFactory.getService(DomainRepository::class)

    /** The maintenance and version calls, served beside the domain. */
    val api = apiFactory.getService(PublicApi::class)

    private val _domain =
        MutableStateFlow(
            value = DomainResponse(),
        )

    val domain = _domain

    /** The same, under the sign-up handler's name. */
    val state get() = domain

    /** The same, under the name the legal documents screen reads it by. */
    val domainState get() = domain

    /** The current domain answer (the maintenance screen links to its site). */
    val domainResponse get() = domain.value

    /**
     * The result is returned to the caller unchanged.
     */
    suspend fun fetchDomain(domain: String) =
        repository.fetchDomain(domain)
            .also { result ->
                if (result is FetchResult.FetchSuccess) {
                    // Only a success replaces the value. After a failure, domain keeps its last
                    // value, which starts as an empty DomainResponse().
                    _domain.value = result.value
                }
            }

    /** The same call for the service data load, which sends the licence it last cached (none at first). */
    @JvmName("fetchDomainForLicense")
    suspend fun fetchDomain(requestedUserLicense: String?): RequestResult<DomainResponse> =
        when (val result = repository.fetchDomain(requestedUserLicense)) {
            is FetchResult.FetchSuccess -> RequestResult.Success(result.value).also { _domain.value = result.value }
            is FetchResult.Failure -> RequestResult.Failure(result.cause)
        }
}
