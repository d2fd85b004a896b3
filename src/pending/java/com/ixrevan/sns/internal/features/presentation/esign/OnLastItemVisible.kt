/*
 * Returns a copy of the e-sign state with isLastItemVisible set to true.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class OnLastItemVisible {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        isLastItemVisible = true
    )
}
