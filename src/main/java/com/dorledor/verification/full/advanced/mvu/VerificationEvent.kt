package com.dorledor.verification.full.advanced.mvu

/**
 * What VerifyUserCommandHandler answers: a step's page, an error, or "verification requested";
 * each is the VerificationState the reducer reads (PageState, Notice, Warning).
 */
sealed interface VerificationEvent : VerificationState {

    /**
     * The page of [step] (null: the single-step flow) with its [informer] (the alert over it), [title],
     * [description] and the valid [documents] (a proof-of-address list; none for the identity pages).
     */
    class ShowStep(
        step: Int? = null,
        informer: String? = null,
        title: String,
        description: String,
        documents: List<String> = emptyList(),
    ) : VerificationState.PageState(
        step ?: 1,
        informer.orEmpty(),
        title,
        description,
        documents,
        // PageState's defaults mask: 2 = one step; 0x20 and 0x40 = the photo icons (identity pages).
        (if (step == null) 2 else 0) or (if (documents.isEmpty()) 0x60 else 0),
    ), VerificationEvent

    class ShowError(text: String) : VerificationState.Notice(text), VerificationEvent

    /** The documents were sent: the toast, then the screen closes. */
    class ShowRequested(text: String) : VerificationState.Warning(text), VerificationEvent
}
