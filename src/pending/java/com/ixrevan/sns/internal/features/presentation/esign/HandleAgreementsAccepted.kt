/*
 * Returns a copy of the e-sign state with isLoading set to true.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class HandleAgreementsAccepted {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        isLoading = true
    )
}
