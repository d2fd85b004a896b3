/*
 * Builds the restrictions view model from the fragment's arguments and shared services. The
 * initial restriction state is unpacked from the bundle, repositories and interactors come from
 * the service locator, and analytics are tied to the given document set type.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.common.AppListener
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionState

internal class RestrictionsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val args: Bundle?,
    private val appListener: AppListener,
    private val idDocSetType: String,
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // A null bundle, or one without the arg_initial_state entry, yields a null initial state.
        // The saved state handle and key are not used.
        return RestrictionsViewModel(
            initialComponentState =
            args?.let { BundleCompat.getParcelable(it, "arg_initial_state", RestrictionState::class.java) },
            imageValidationInteractor = serviceLocator.imageValidationInteractor(),
            commonRepository = serviceLocator.commonRepository(),
            localeRepository = serviceLocator.localeRepository(),
            restrictionsInteractor = CheckIpRestrictionsUseCase(serviceLocator.commonRepository()),
            analyticsDelegate = appListener.analyticsDelegate(),
            analytics = RestrictionsAnalytics(idDocSetType),
        ) as T
    }
}
