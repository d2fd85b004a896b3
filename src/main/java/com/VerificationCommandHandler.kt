/*
 * Builds the content of the verification screen each time a VerificationCommand.Get is handled. It
 * awaits the current level from the repository, then reads the card verification info, the server
 * profile and stored preferences. From these it derives an error banner and the text for two
 * cards, full and express. The current region chooses the titles, benefit lists and footers of
 * those cards. Nothing is cached between calls, so each command repeats the fetch.
 */
package com

import com.VerificationProfile.Status as VerificationStatus
import com.pellaza.pa.markets.R

class VerificationCommandHandler(
    private val verificationRepository: VerificationRepository,
    private val stringProvider: ResourceProvider,
    private val api: RestApi,
    private val preferences: AppPreferences,
    private val analyticsTracker: AnalyticsTracker,
    private val depositBonusConfig: DepositBonusConfig,
    private val regionProvider: RegionProvider,
) : CommandHandler<VerificationCommand.Get, Any, VerificationCommandResult>(
    VerificationCommand.Get::class,
    false,
) {

    override suspend fun handleCommand(command: VerificationCommand.Get): VerificationCommandResult {
        return buildState()
    }

    private suspend fun buildState(): VerificationCommandResult {
        // The fetched level is unwrapped to a nullable result, and only its status and reason are
        // used, for the banner below.
        val result = verificationRepository.fetchCurrentLevel()
        val verificationResult = result.unwrap()
        val cardVerificationInfo = verificationRepository.cardVerificationInfo.value
        val accountProfile = api.profileServer.value
        val defaultStatus = cardVerificationInfo.status
        val defaultProcessState = cardVerificationInfo.processState

        // A verification counts as in progress only while the card process is PENDING and its
        // status is not ACCEPTED.
        val inProgress = defaultStatus != VerificationStatus.ACCEPTED &&
            defaultProcessState == ProcessState.PENDING
        var errorMessage: String? = null
        var errorMessageHasAction = false
        // A rejection takes priority: it shows the rejection reason with no action. Otherwise an
        // in-progress verification shows the localized notice with an action. If neither applies,
        // the message stays null and the action flag stays false.
        if (verificationResult?.status == VerificationResult.Status.REJECTED) {
            errorMessage = verificationResult?.reason
            errorMessageHasAction = false
        } else if (inProgress) {
            errorMessage = stringProvider.getString(R.string.app_full_verification_in_progress_notification)
            errorMessageHasAction = true
        }

        // A missing name falls back to an empty string. So expressBase holds only when a non-empty
        // predefinedName and a non-zero predefinedDate are both stored.
        val predefinedName = preferences.storage().getString("predefinedName", "")
        val expressBase = (predefinedName ?: "").isNotEmpty() &&
            preferences.storage().getLong(0L, "predefinedDate") != 0L
        // The profile path needs an expiration other than NONE and express verification not
        // disabled. Either source alone makes express available.
        val expressBaseAvailable = accountProfile.expiration.get() != DateValue.NONE &&
            !accountProfile.isExpressVerificationDisabled
        val expressAvailable = expressBase || expressBaseAvailable
        val verificationProcessState = verificationRepository.cardVerificationInfo.value.processState
        // STARTED has no button label, so expressActionButtonText below becomes an empty string.
        val expressActionButtonResource: Int? = when (verificationProcessState) {
            ProcessState.NONE -> R.string.app_get_verified_button
            ProcessState.PENDING -> R.string.app_verification_continue_button
            ProcessState.STARTED -> null
            ProcessState.FINISHED -> R.string.app_verification_try_again_button
        }
        val expressActionButtonText = expressActionButtonResource?.let(stringProvider::getString) ?: ""
        // Worked cases: NONE with express available gives the continue label. NONE without it, or
        // STARTED, gives the try-services label. PENDING or FINISHED with express available gives
        // continue, and without it gives get-verified.
        val footerSubtitle = if (defaultProcessState in arrayOf(ProcessState.NONE, ProcessState.STARTED) || expressAvailable) {
            if (defaultProcessState != ProcessState.STARTED && expressAvailable) {
                R.string.app_verification_continue_button
            } else {
                R.string.app_express_verification_try_services_button
            }
        } else {
            R.string.app_get_verified_button
        }
        val footerTitle = stringProvider.getString(footerSubtitle)

        // The when covers every AccountGroup case and returns a Pair, which is split into the full
        // card and the express card.
        val (fullVerificationCard, expressVerificationCard) = when (regionProvider.getCurrentRegion()) {
            // In the STANDARD region, the full card's footer is the process-state button text and
            // the express card uses the footer computed above. The full benefits gain one extra
            // deposit-bonus line when the bonus interactor reports a bonus; that line is read
            // through depositBonusConfig's own string provider.
            AccountGroup.STANDARD -> {
                val fullVerification = VerificationState.CardData(
                    title = stringProvider.getString(R.string.app_full_verification_title),
                    footerTitle = expressActionButtonText,
                    description = buildList {
                        analyticsTracker.isEnabled()
                        this += stringProvider.getStringArray(R.array.verification_intro_full_benefits)
                        if (depositBonusConfig.bonusInteractor.hasBonus()) {
                            this += depositBonusConfig.stringProvider.getString(R.string.app_full_verification_benefit_deposit_bonus)
                        }
                    },
                )
                val expressVerification = VerificationState.CardData(
                    title = stringProvider.getString(R.string.app_express_verification_title),
                    footerTitle = footerTitle,
                    description = run {
                        analyticsTracker.isEnabled()
                        stringProvider.getStringArray(R.array.verification_intro_express_benefits).toList()
                    },
                )
                fullVerification to expressVerification }
            // In the HUB region, the cards use the Seychelles benefit arrays, and the express card
            // always shows the complete button.
            AccountGroup.HUB -> {
                val fullVerification = VerificationState.CardData(
                    title = stringProvider.getString(R.string.app_verification_title),
                    footerTitle = expressActionButtonText,
                    description = run {
                        analyticsTracker.isEnabled()
                        stringProvider.getStringArray(R.array.verification_intro_full_seychelles_benefits).toList()
                    },
                )
                val expressVerification = VerificationState.CardData(
                    title = stringProvider.getString(R.string.app_verification_title_profile_information),
                    footerTitle = stringProvider.getString(R.string.app_verification_button_complete),
                    description = stringProvider.getStringArray(R.array.verification_intro_express_seychelles_benefits).toList(),
                )
                fullVerification to expressVerification }
        }

        return VerificationCommandResult.Content(
            errorMessage = errorMessage,
            errorMessageHasAction = errorMessageHasAction,
            fullVerificationCardData = fullVerificationCard,
            expressVerificationCardData = expressVerificationCard,
        )
    }
}
