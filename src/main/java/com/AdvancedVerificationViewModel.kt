/*
 * Builds the starting state for the advanced verification screen and owns the store that drives
 * it. The region type chooses the title string, and the step fields are copied from the page state
 * for that region and the value 1. The store takes that state, a TrackingReducer around the
 * reducer and the screen tracker, the dependencies object as its only handler, and the saved
 * arguments under a fixed key. It is then bound in init, after the store property exists.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.VerifyUserCommandHandler as VerificationDependencies
import com.pellaza.pa.markets.R
import com.dorledor.verification.full.advanced.mvu.AdvancedVerificationState
import com.dorledor.verification.full.advanced.mvu.ModelUpdate
import com.dorledor.verification.full.advanced.mvu.VerificationReducer

class AdvancedVerificationViewModel(
        reducer: VerificationReducer,
        dependencies: VerificationDependencies,
        screenTracker: VerificationScreenTracker,
        val modelUpdate: ModelUpdate,
        savedArguments: SavedStateHandle,
        val dependencyKey: DependencyKey
) : ViewModel() {

    private val state = with(dependencies) {
        // A when used as a value must be exhaustive, so a new RegionType value needs its own
        // branch here.
        val title = when (regionTypeOf(regionProvider)) {
            RegionType.FSA -> resourceProvider.getString(R.string.app_full_verification_title)
            RegionType.ROW -> resourceProvider.getString(R.string.app_verification_title)
        }
        val initialState = AdvancedVerificationState(title = title)
        val pageState = pageState(regionTypeOf(regionProvider), 1)

        initialState.copy(
            currentStep = pageState.currentStep,
            stepsCount = pageState.totalSteps,
            alert =  pageState.title,
            stepTitle = pageState.subtitle,
            stepDescription = pageState.hint,
            stepCorrectImage = pageState.clearIconRes,
            stepIncorrectImage = pageState.wrongIconRes,
            validDocuments = pageState.reasons
        )
    }

    val store = StoreFactory.create(
        state = state,
        TrackingReducer(reducer, screenTracker),
        listOf(dependencies),
        savedArguments,
        context = "advanced_verification_state"
    )

    init { store.bind(forViewModel()) }

    /** The store and the effect handler under the names the destination reads. */
    val model get() = store
    val effectHandler = AdvancedVerificationEffectHandler(modelUpdate)

}
