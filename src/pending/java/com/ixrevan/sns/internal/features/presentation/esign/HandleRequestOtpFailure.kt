/*
 * Copies the state with isLoading set to false, leaving other fields unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class HandleRequestOtpFailure {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        isLoading = false
    )
}
