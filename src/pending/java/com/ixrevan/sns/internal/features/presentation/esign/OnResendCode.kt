/*
 * Copies the e-sign state with isLoading set, other fields untouched.
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class OnResendCode {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        isLoading = true
    )
}
