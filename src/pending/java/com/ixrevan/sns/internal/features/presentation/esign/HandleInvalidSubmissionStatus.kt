/*
 * Copies the e-sign state, turning isLoading off and keeping every other field.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class HandleInvalidSubmissionStatus {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        isLoading = false,
    )
}
