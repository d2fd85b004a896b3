/*
 * Answers a LoadInformer command by combining the current account's formatted balance with the
 * bonus informer, fetched without a forced reload, into one InformerUiModel returned as
 * InformerLoaded.
 */
package com

import com.pellaza.pa.markets.R
import com.BonusCenterAction as BonusCenterCommand

class BonusInformerCommandHandler(
    val informerRepository: BonusInteractor,
    val fundsProvider: AccountsRepository,
    val resources: ResourceProvider,
) : CommandHandler<BonusCenterCommand.LoadInformer, BonusCenterCommand, BonusCenterResult>(
    BonusCenterCommand.LoadInformer::class,
    false
) {

    override suspend fun handleCommand(command: BonusCenterCommand.LoadInformer): BonusCenterResult {
        return loadInformer()
    }

    suspend fun loadInformer(): BonusCenterResult {
        val account = fundsProvider.currentAccount.provider()
        val balanceFormatted = AccountUtils.formatVolume(
            account.balance,
            account.currency,
            account.preview
        )

        val informerResult = informerRepository.getInformer(
            forceReload = false,
        ).unwrap()

        // Both verification statuses replace the informer's own text with a local prompt string.
        // Any other status, or a missing informer, uses the informer's text, or an empty string
        // when there is none.
        val messageText = when {
            informerResult?.status.containsIn(
                BonusStatus.NeedsVerification,
                BonusStatus.HiddenNeedsVerification
            ) -> resources.getString(R.string.app_informer_text_pass_verification_to_get_bonus)

            else -> {
                informerResult?.text.orEmpty()
            }
        }

        // A null informer yields type None, a hidden informer and no buttons. Buttons also stay
        // hidden when the status is Unavailable, even if the informer itself is visible.
        return BonusCenterResult.InformerLoaded(
            InformerUiModel(
                accountBalance = balanceFormatted,
                informerText = messageText,
                informerType = informerResult?.type ?: InformerType.None,
                shouldShowInformer = informerResult?.isVisible == true,
                shouldShowButtons = informerResult != null && informerResult.status != BonusStatus.Unavailable,
            )
        )
    }
}
