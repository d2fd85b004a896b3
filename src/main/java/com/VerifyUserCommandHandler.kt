/*
 * Turns a verification command into the next screen event for the current account. The
 * verification level's ordinal sets how many document pages the flow has: 1 for ordinal 0 and 2
 * for ordinal 1. While the command's step is below that count, `buildStepInfo` builds the next
 * page from string resources. Otherwise each uri is loaded through `uriFetcher` and uploaded with
 * the document type held in `stateHolder`. The upload result becomes either an error event or a
 * "requested" event with a level-specific toast. `resourceProvider`, `regionProvider` and
 * `pageState` expose the same resources, store and page builder under other names.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.verification.full.advanced.mvu.VerificationEvent

/**
 * Passes `VerifyUserState::class` and `false` to the base `CommandHandler`; every dependency is a
 * public `val`, so callers can reach them directly.
 */
class VerifyUserCommandHandler(
    val service: VerificationRepository,
    val stateHolder: VerificationDocumentSelection,
    val uriFetcher: ExifLoader,
    val resources: ResourceProvider,
    val accountStore: AccountStore,
) : CommandHandler<VerifyUserState, Any, VerificationEvent>(VerifyUserState::class, false) {

    /**
     * Untyped entry point: the cast throws `ClassCastException` for any command that is not a
     * `VerifyUserState`.
     */
    suspend fun handle(command: Any): VerificationEvent {
        return handleCommand(command as VerifyUserState)
    }

    override suspend fun handleCommand(command: VerifyUserState): VerificationEvent {
        // The level is read from the store on every call, so the step count follows whatever level
        // the account has at that moment.
        val currentVerificationFeature = AccountIds.verificationLevel(accountStore)
        // Number of document steps required for the current verification level
        val stepsCount = when (currentVerificationFeature.ordinal) {
            0 -> 1
            1 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        val step = command.step
        // Worked example at ordinal 1: step 0 shows page 1, step 1 shows page 2, and step 2 goes
        // on to the upload. At ordinal 0, step 0 shows the single page and step 1 uploads.
        if (step < stepsCount) {
            return buildStepInfo(currentVerificationFeature, step + 1)
        }
        // The `return` inside `map` exits the whole handler at the first uri the loader returns
        // null for, so nothing is uploaded unless every uri loads.
        val files = command.uris.map { uri ->
            uriFetcher(uri)
                ?: return VerificationEvent.ShowError(resources.getString(R.string.app_toast_general_something_went_wrong))
        }
        val verificationType = stateHolder.state.value.documentType.apiValue()
        // On success the service is refreshed and control falls through to the toast; on failure
        // the handler returns early.
        when (val result = service.client.uploadDocuments(AccountIds.accountId(service.session), UploadDocumentsRequest(verificationType, files))) {
            is RequestResult.Success -> service.refresh()
            is RequestResult.Failure -> {
                val message = ErrorMessages.messageOf(result.error)
                // An empty error message falls back to the general "something went wrong" string.
                val text = if (message.length == 0) resources.getString(R.string.app_toast_general_something_went_wrong) else message
                return VerificationEvent.ShowError(text)
            }
        }
        // The level is read again here rather than reusing `currentVerificationFeature`, so the
        // toast follows what the store reports after the refresh.
        val toast = when (AccountIds.verificationLevel(accountStore).ordinal) {
            0 -> resources.getString(R.string.app_full_verification_requested_toast)
            1 -> resources.getString(R.string.app_verification_requested_toast)
            else -> throw NoWhenBranchMatchedException()
        }
        return VerificationEvent.ShowRequested(toast)
    }

    /**
     * Ordinal 0 ignores `step` and returns one page with no step number or informer. Ordinal 1
     * picks a page by step 1 or 2, and any other step throws `IllegalStateException` through
     * `error`.
     */
    fun buildStepInfo(level: VerificationFeature.Level, step: Int): VerificationEvent.ShowStep {
        return when (level.ordinal) {
            0 -> VerificationEvent.ShowStep(
                title = resources.getString(R.string.app_proof_of_identity_screen_title),
                description = resources.getString(R.string.app_proof_of_identity_screen_document_pages_description),
            )
            1 -> when (step) {
                1 -> VerificationEvent.ShowStep(
                    step = 1,
                    informer = resources.getString(R.string.app_id_verification_informer_upload_in_higher_resolution),
                    title = resources.getString(R.string.app_proof_of_identity_screen_title),
                    description = resources.getString(R.string.app_proof_of_identity_screen_document_pages_description),
                )
                // Only this second page carries a document list, taken from a string-array
                // resource.
                2 -> VerificationEvent.ShowStep(
                    step = 2,
                    informer = null,
                    title = resources.getString(R.string.app_verification_proof_of_address_title),
                    description = resources.getString(R.string.app_verification_proof_of_address_requirements),
                    documents = resources.getStringArray(R.array.app_por_list_of_documents).toList(),
                )
                else -> error("Impossible step num $step")
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The resources, under the name the advanced verification's view model reads them by. */
    val resourceProvider: ResourceProvider get() = resources

    /** The session the region comes from (the view model's name). */
    val regionProvider: AccountStore get() = accountStore

    /** The page of [step] of the [level]'s flow (the view model's first page). */
    fun pageState(level: VerificationFeature.Level, step: Int): VerificationEvent.ShowStep = buildStepInfo(level, step)
}
