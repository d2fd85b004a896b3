/*
 * Builds the exit survey view model for a saved-state owner, taking both repositories from the
 * service locator and wrapping that locator in a new ExitSurveyUseCase for every view model it
 * creates.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase

class ExitSurveyViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The key and modelClass are not consulted: whatever type is requested, an
     * SNSExitSurveyViewModel is built and cast to T.
     */
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSExitSurveyViewModel(
            handle = handle,
            commonRepository = serviceLocator.getCommonRepository(),
            dataRepository = serviceLocator.getDynamicRepository(),
            exitSurvey = ExitSurveyUseCase(serviceLocator)
        ) as T
    }
}
