package com

/**
 * The partner-attachment sheet's rules: typing clears the last error; the button sends the id once
 * (not again while it runs); success says so and closes the sheet, a refusal shows its text under
 * the field.
 */
class PartnerAttachmentReducer : Reducer<AttachmentState, PartnerAttachmentAction, Any, PartnerAttachmentEffect> {

    override fun reduce(
        state: AttachmentState,
        event: PartnerAttachmentAction,
    ): ReducerResult<AttachmentState, Any, PartnerAttachmentEffect> = when (event) {
        is PartnerAttachmentAction.Change -> ReducerResult(state.copy(input = event.changedValue, errorText = null))
        PartnerAttachmentAction.Submit ->
            if (state.isLoading) {
                ReducerResult(state)
            } else {
                ReducerResult(state.copy(isLoading = true, errorText = null), command = AttachPartnerCommand(state.input.orEmpty()))
            }
        is ToastVariant.ResourceToast -> ReducerResult(
            state.copy(isLoading = false),
            effects = listOf(PartnerAttachmentEffect.ShowToast(event.resId), PartnerAttachmentEffect.Close),
        )
        is ToastVariant.TextToast -> ReducerResult(state.copy(isLoading = false, errorText = event.text))
        else -> ReducerResult(state)
    }
}
