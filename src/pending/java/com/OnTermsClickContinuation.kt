/*
 * Opens the deposit bonus terms for the current instrument. It fetches the bonus info, and when no
 * link comes back it logs a warning, shows a generic error toast and stops. Otherwise it switches
 * to the main dispatcher, where the nested continuation pops the bottom sheet and then opens the
 * link.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dev.olshevski.navigation.reimagined.pop

class OnTermsClickContinuation(val viewModel: SettingsViewModel) {

    @Suppress("LongMethod")
    suspend operator fun invoke() {
        // The current instrument must be an Account, and any other type makes this cast throw.
        val instrumentInfo =
            viewModel.analytics.instrumentState.currentInstrument() as Account
        // A null from getOrNull and a response whose termsLink is null both leave termsLink null,
        // so both cases take the error branch.
        val termsLink = when (
            val result = viewModel.navigator.fetchDepositBonusInfo(
                instrumentId = instrumentInfo.id,
                isDemo = instrumentInfo.isDemo,
                false
            ).getOrNull() as DepositBonusInfoResponse?
        ) {
            null -> null

            else -> result.termsLink
        }
        if (termsLink == null) {
            AppLogger.log(2, "DepositBonusInfoViewModel", null) { "Retrieved link for terms is null" }
            viewModel.preferences.showMessage(
                message = viewModel.logger.getString(R.string.app_toast_general_something_went_wrong)
            )
            return
        }
        withContext(Dispatchers.Main) {
            ShowTermsSheetContinuation(
                viewModel = viewModel,
                termsLink = termsLink
            )()
        }
    }

    class ShowTermsSheetContinuation(
        val viewModel: SettingsViewModel,
        val termsLink: String
    ) {

        suspend operator fun invoke() {
            // The sheet is popped before the link opens, so the terms do not open with the sheet
            // still showing.
            viewModel.resources.bottomSheetController.pop()
            viewModel.config.openLink(url = termsLink)
        }
    }
}
