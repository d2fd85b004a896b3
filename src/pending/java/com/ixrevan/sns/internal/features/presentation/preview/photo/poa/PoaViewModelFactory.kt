/*
 * Creates a PoaPreviewViewModel for whatever class is requested. It assembles the view model's use
 * cases, repositories, settings and photo-quality detector from the ServiceLocator around a single
 * Document. That document goes to the view model, to DocumentUseCase and, through its type, to
 * BadPhotosDetector, so all of them work on the same document. Every call to create builds new use
 * case instances.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.CommonUseCase
import com.ixrevan.sns.internal.features.domain.DocumentUseCase
import com.ixrevan.sns.internal.features.domain.DynamicDataUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoStatusUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoUseCase
import com.ixrevan.sns.internal.features.domain.preview.PreviewUseCase
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector

/**
 * The document is passed in directly rather than read from args; args only seed the
 * SavedStateHandle defaults.
 */
internal class PoaViewModelFactory(
    private val document: Document,
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle?
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass; the result is cast unchecked to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // BadPhotosDetector is configured with the app context, the dispatchers, the server URL,
        // the generic model from FeatureFlags and this document's type.
        return PoaPreviewViewModel(
            document,
            handle,
            CommonUseCase(serviceLocator),
            serviceLocator.commonRepository,
            serviceLocator.dynamicRepository,
            serviceLocator.extensionsRepository,
            serviceLocator.commonSettings,
            BadPhotosDetector.create(
                serviceLocator.context,
                serviceLocator.dispatchers,
                serviceLocator.serverConfig.url,
                FeatureFlags.badPhotosModel().getGeneric(),
                document.type
            ),
            DynamicDataUseCase(serviceLocator.commonRepository, serviceLocator.dynamicRepository),
            PreviewUseCase(serviceLocator.context, serviceLocator.dynamicRepository, serviceLocator.applicantRepository),
            GeoUseCase(
                serviceLocator.applicantRepository,
                serviceLocator.commonRepository,
                serviceLocator.dynamicRepository,
                serviceLocator.locationProvider
            ),
            GeoStatusUseCase(serviceLocator.applicantRepository, serviceLocator.commonRepository, serviceLocator.dynamicRepository),
            DocumentUseCase(document, serviceLocator.applicantRepository, serviceLocator.dynamicRepository),
        ) as T
    }
}
