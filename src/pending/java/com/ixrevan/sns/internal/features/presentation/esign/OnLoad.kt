/*
 * Starts loading by returning the state copied with isLoading set to true.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class OnLoad {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State {
        return state.copy(isLoading = true)
    }
}
