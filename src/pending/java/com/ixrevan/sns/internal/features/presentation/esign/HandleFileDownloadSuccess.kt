/*
 * Returns a copy of the state with screen reset to a fresh default Screen().
 */
package com.ixrevan.sns.internal.features.presentation.esign

internal class HandleFileDownloadSuccess {

    operator fun invoke(state: SNSESignViewModel.State): SNSESignViewModel.State = state.copy(
        screen = com.ixrevan.sns.internal.features.presentation.esign.SNSESignViewModel.Screen()
    )
}
