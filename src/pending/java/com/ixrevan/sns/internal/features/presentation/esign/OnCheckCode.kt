/*
 * Returns a copy of the e-sign state flagged as loading.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class OnCheckCode {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        isLoading = true
    )
}
