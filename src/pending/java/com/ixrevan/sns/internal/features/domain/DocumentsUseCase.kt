package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.domain.base.UseCase
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class DocumentsUseCase(
    private val dataRepository: DynamicRepository
) : UseCase<DocumentsUseCase.Result, DocumentsUseCase.Params>() {

    data class Result(
        val currentCountryKey: String? = null,
        val documents: List<Document> = emptyList()
    )

    class Params(
        val countryKey: String?,
        val extraDocumentType: String?
    )

    /**
     * Builds the use case from the service locator's dynamic repository.
     */
    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.dynamicRepository())

    @Throws(Exception::class)
    override suspend fun run(params: Params): Result {
        val appConfig = dataRepository.getAppConfig()

        val countryDocuments = appConfig.getCountryDocuments()

        // from available countries list - we need to ensure that we take only existing ones
        val currentCountry = params.countryKey?.takeIf { countryKey ->
            val countriesGroups = (appConfig.getRawData()?.get("countries") as? Map<*, *>)
                ?.filter { it.key is String && it.value is String }
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { (key, value) ->
                    (key as? String)?.let { name -> (value as? String)?.let { name to it } }
                }
                ?.toMap()
            // The country is kept only if the config's countries map has it as a key; otherwise
            // the result carries a null country.
            countriesGroups?.containsKey(countryKey) == true
        }

        val applicant = dataRepository.loadApplicant()
        /**
         * With no extra document type the set is empty and the filter below is skipped.
         */
        val extraDocuments = params.extraDocumentType
            ?.let { applicant.getDocuments(DocumentType(it))?.map { it.id }?.toSet() }
            ?: setOf()

        /**
         * Keeps only documents that the country config lists and, when an extra type is given, the
         * applicant already has for it; a null or unknown country yields an empty list.
         */
        val all = (countryDocuments?.get(currentCountry) as? Map<*, *>)
            ?.keys
            ?.filterIsInstance<String>()
            ?.filter { params.extraDocumentType == null || it in extraDocuments }
            ?.map { Document.fromId(it) }
            .orEmpty()

        return Result(
            currentCountryKey = currentCountry,
            documents = all
        )
    }

}
