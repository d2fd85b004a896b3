/*
 * Returns a copy of the e-sign state with isLoading cleared to false.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class HandleInitFailure {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        isLoading = false
    )
}
