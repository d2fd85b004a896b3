package com

/**
 * The partner-attachment sheet: the partner id typed so far ([input]), the server's objection to it
 * ([errorText], under the field) and whether the request is running ([isLoading]).
 */
data class AttachmentState(
    val input: String? = null,
    val errorText: String? = null,
    val isLoading: Boolean = false,
)

/**
 * What happens on the partner-attachment sheet: the field changed, the button was pressed, or the
 * server answered (a ToastVariant).
 */
interface PartnerAttachmentAction {
    data class Change(val changedValue: String) : PartnerAttachmentAction

    data object Submit : PartnerAttachmentAction
}

/** Attach the partner with the id typed in the sheet. */
data class AttachPartnerCommand(val partnerId: String)

/** What the partner-attachment sheet asks of the app: say it worked ([resId]) and close. */
sealed interface PartnerAttachmentEffect {
    data class ShowToast(val resId: Int) : PartnerAttachmentEffect

    data object Close : PartnerAttachmentEffect
}
