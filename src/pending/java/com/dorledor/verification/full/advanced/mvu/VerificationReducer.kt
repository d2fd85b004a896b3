package com.dorledor.verification.full.advanced.mvu

import com.AddDocumentMsg
import com.CloseDialogAction
import com.DismissMsg
import com.ManualScreenAction
import com.PreviousStepMsg
import com.RemoveDocumentMsg
import com.Reducer
import com.ReducerResult
import com.dorledor.verification.full.advanced.mvu.Retry
import com.SubmitMsg
import com.VerifyUserState

class VerificationReducer : Reducer {
    /**
     * Unchecked casts: any other state or message type throws ClassCastException here.
     */
    override fun reduce(state: Any, message: Any) = reduce(
        state = state as AdvancedVerificationState,
        message = message as VerificationState
    )

    private fun reduce(
        state: AdvancedVerificationState,
        message: VerificationState
    ): ReducerResult {
        return when (message) {
            is VerificationState.PageState -> {
                val uris = state.verificationDocsUris
                val prevUris = state.previousVerificationDocsUris
                // When the page's step is higher than the current one, the current docs are moved
                // in front of the previous ones and the current list is cleared; otherwise both
                // lists are kept as they are.
                ReducerResult(
                    newState = state.copy(
                        // Moving to a later step: the current docs join the previous ones
                        verificationDocsUris = if (state.currentStep < message.currentStep) emptyList() else uris,
                        previousVerificationDocsUris = if (state.currentStep < message.currentStep) uris + prevUris else prevUris,
                        showVerifyButtonLoading = false,
                    ).copy(
                        currentStep = message.currentStep,
                        stepsCount = message.totalSteps,
                        alert = message.title,
                        stepTitle = message.subtitle,
                        stepDescription = message.hint,
                        stepCorrectImage = message.clearIconRes,
                        stepIncorrectImage = message.wrongIconRes,
                        validDocuments = message.reasons
                    )
                )
            }
            is SubmitMsg -> {
                // The action sends the current and earlier docs together, current first; the
                // loading flag stays on until a page state or notice clears it.
                ReducerResult(
                    newState = state.copy(showVerifyButtonLoading = true),
                    action = VerifyUserState(
                        currentStep = state.currentStep,
                        uris = state.verificationDocsUris + state.previousVerificationDocsUris
                    )
                )
            }

            ManualScreenAction, CloseDialogAction -> ReducerResult(newState = state)

            is AddDocumentMsg -> {
                val updatedDocs = state.verificationDocsUris.toMutableList()
                updatedDocs.add(message.uri)
                ReducerResult(
                    newState = state.copy(verificationDocsUris = updatedDocs),
                )
            }

            is RemoveDocumentMsg -> {
                val updatedMutableDocs = state.verificationDocsUris.toMutableList()
                // remove drops only the first matching uri, so a uri added twice needs two
                // removals.
                updatedMutableDocs.remove(message.uri)
                ReducerResult(
                    newState = state.copy(verificationDocsUris = updatedMutableDocs),
                )
            }

            is VerificationState.Notice -> {
                // A notice ends loading so the verify button can be pressed again.
                ReducerResult(
                    newState = state.copy(showVerifyButtonLoading = false),
                    effect = VerificationMessage.ShowError(message.text)
                )
            }

            is VerificationState.Warning -> {
                // Leaves the state untouched and queues the error and then the dismiss, in that
                // order.
                ReducerResult(
                    newState = state,
                    warnings = listOf(
                        VerificationMessage.ShowError(message.text),
                        VerificationMessage.Dismiss
                    )
                )
            }

            is Retry -> {
                ReducerResult(
                    newState = state,
                    effect = VerificationMessage.Retry
                )
            }
            is PreviousStepMsg -> {
                // Asks again from two steps back with no uris, so the page state that answers has
                // a lower step and keeps the restored docs; from step 0 or 1 the requested step is
                // negative.
                ReducerResult(
                    action = VerifyUserState(
                        currentStep = state.currentStep - 2,
                        uris = emptyList()
                    ),
                    newState = state.copy(
                        previousVerificationDocsUris = emptyList(),
                        verificationDocsUris = state.previousVerificationDocsUris
                    ),
                )
            }

            is DismissMsg -> {
                ReducerResult(
                    newState = state,
                    effect = VerificationMessage.Dismiss
                )
            }
        }
    }
}
