/*
 * Builds an SNSMRTDReadViewModel through a saved-state factory. It reads the MRTD document
 * parceled under "ARGS_MRTD_DOCUMENT" in the argument bundle and picks a read use case that
 * matches the document's subtype. It then wires that use case together with a PreviewUseCase and
 * repositories taken from the ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.BundleParcelables
import com.NoBranchMatchedException
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.PrimaryMrtdDocument
import com.ixrevan.sns.internal.features.data.model.common.SecondaryMrtdDocument
import com.ixrevan.sns.internal.features.domain.preview.PreviewUseCase
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.PrimaryMRTDReadUseCase
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.SecondaryMRTDReadUseCase

internal class MrtdViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val args: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass, so every request gets an SNSMRTDReadViewModel bound to the given
     * SavedStateHandle, cast unchecked to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Null args give a null document, which reaches the else branch below and throws before
        // any view model is built.
        val document = args?.let { bundle ->
            BundleParcelables.getParcelable(bundle, "ARGS_MRTD_DOCUMENT", MrtdDocument::class.java)
        }

        // The document goes to the view model directly and also inside its read use case; both
        // read use cases take the same applicant and common repositories.
        return com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.SNSMRTDReadViewModel(
            handle,
            document,
            when (document) {
                is PrimaryMrtdDocument -> PrimaryMRTDReadUseCase(
                    serviceLocator.applicantRepository,
                    serviceLocator.commonRepository,
                    document,
                )
                is SecondaryMrtdDocument -> SecondaryMRTDReadUseCase(
                    serviceLocator.applicantRepository,
                    serviceLocator.commonRepository,
                    document,
                )
                // Missing or unsupported document in the arguments
                else -> throw NoBranchMatchedException(0)
            },
            PreviewUseCase(serviceLocator.context, serviceLocator.dynamicRepository, serviceLocator.applicantRepository),
            serviceLocator.commonRepository,
            serviceLocator.dynamicRepository,
        ) as T
    }
}
