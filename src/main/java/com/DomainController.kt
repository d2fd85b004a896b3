package com

import com.pellaza.serviceData.api.models.DomainResponse
import com.DomainApi
import com.DomainApi as DomainRepository
import kotlinx.coroutines.flow.MutableStateFlow

class DomainController(apiFactory: ApiFactory) {
    private val domainApi = apiFactory.getService(DomainApi::class)

    private val repository = apiFactory.getService(DomainRepository::class)

    private val _domain =
        MutableStateFlow(
            value = DomainResponse(),
        )

    val domain = _domain

    /** The same, under the name the legal documents screen reads it by. */
    val domainState get() = domain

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
}
