/*
 * Turns each incoming message into a new AdvancedVerificationState, optionally with a
 * VerifyUserState command or one or more VerificationMessage effects. Two URI lists carry state
 * between calls: documents picked for the current step and those kept from earlier steps. A
 * PageState that advances the step folds the current list into the earlier one, PreviousStepMsg
 * moves it back, and SubmitMsg sends both together. The loading flag is set on submit and cleared
 * when a PageState or Notice arrives.
 */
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

class VerificationReducer : Reducer<Any, Any, Any, Any> {
    /**
     * Casts both arguments, then hands them to the typed overload, which does all the work.
     */
    override fun reduce(state: Any, message: Any) = reduce(
        state = state as AdvancedVerificationState,
        message = message as VerificationState
    )

    private fun reduce(
        state: AdvancedVerificationState,
        message: VerificationState
    ): ReducerResult<Any, Any, Any> {
        return when (message) {
            is VerificationState.PageState -> {
                val uris = state.verificationDocsUris
                val prevUris = state.previousVerificationDocsUris
                // When the step stays the same or goes down, both URI lists are kept as they are.
                // Example: going from step 1 to step 2 with current [a] and previous [b] gives
                // current [] and previous [a, b]. The second copy then takes the step number,
                // count, texts, images and reasons from the message.
                ReducerResult(
                    state = state.copy(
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
                // The command lists current-step URIs first, then earlier ones; loading stays on
                // until a later PageState or Notice clears it.
                ReducerResult(
                    state = state.copy(showVerifyButtonLoading = true),
                    command = VerifyUserState(
                        currentStep = state.currentStep,
                        uris = state.verificationDocsUris + state.previousVerificationDocsUris
                    )
                )
            }

            // Both actions leave the state unchanged and emit nothing.
            ManualScreenAction, CloseDialogAction -> ReducerResult(state = state)

            is AddDocumentMsg -> {
                // Appends at the end; adding the same URI twice keeps both entries.
                val updatedDocs = state.verificationDocsUris.toMutableList()
                updatedDocs.add(message.uri)
                ReducerResult(
                    state = state.copy(verificationDocsUris = updatedDocs),
                )
            }

            is RemoveDocumentMsg -> {
                // Removes only the first equal URI; an absent URI leaves the list unchanged.
                val updatedMutableDocs = state.verificationDocsUris.toMutableList()
                updatedMutableDocs.remove(message.uri)
                ReducerResult(
                    state = state.copy(verificationDocsUris = updatedMutableDocs),
                )
            }

            is VerificationState.Notice -> {
                // Clearing loading lets the verify button be used again after the error is shown.
                ReducerResult(
                    state = state.copy(showVerifyButtonLoading = false),
                    effect = VerificationMessage.ShowError(message.text)
                )
            }

            is VerificationState.Warning -> {
                // Loading is left untouched; the error effect comes before the dismiss effect.
                ReducerResult(
                    state = state,
                    effects = listOf(
                        VerificationMessage.ShowError(message.text),
                        VerificationMessage.Dismiss.instance
                    )
                )
            }

            is Retry -> {
                // State is unchanged; only the retry effect is emitted.
                ReducerResult(
                    state = state,
                    effect = VerificationMessage.Retry.instance
                )
            }
            is PreviousStepMsg -> {
                // The command asks for the step two below the current one with no URIs, e.g. step
                // 3 requests step 1. The earlier-step URIs become the current list again and the
                // earlier list is emptied.
                ReducerResult(
                    command = VerifyUserState(
                        currentStep = state.currentStep - 2,
                        uris = emptyList()
                    ),
                    state = state.copy(
                        previousVerificationDocsUris = emptyList(),
                        verificationDocsUris = state.previousVerificationDocsUris
                    ),
                )
            }

            is DismissMsg -> {
                // State is unchanged; only the dismiss effect is emitted.
                ReducerResult(
                    state = state,
                    effect = VerificationMessage.Dismiss.instance
                )
            }

            else -> ReducerResult(state = state)
        }
    }
}
