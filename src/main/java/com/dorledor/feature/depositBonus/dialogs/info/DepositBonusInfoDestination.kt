/*
 * Shows the deposit bonus bottom sheet, with its callbacks wired to a Hilt-provided
 * SettingsViewModel, and sends one analytics view event when the sheet first appears. showContent
 * and the view model's config flag set what the sheet shows, while the config flag and isTermsMode
 * together pick which event is sent.
 */
package com.dorledor.feature.depositBonus.dialogs.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.AnalyticsDispatcher
import com.AnalyticsEventMapFactory
import com.BottomSheetOptions
import com.DepositBonusBottomSheet
import com.SettingsViewModel
import com.pellaza.core.navigation2.BottomSheetDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class DepositBonusInfoDestination(
    val showContent: Boolean,
    val isTermsMode: Boolean
): BottomSheetDestination {
    override fun getOptions(): BottomSheetOptions? = null

    @Composable
    override fun Content() {
        val viewModel: SettingsViewModel = hiltViewModel()
        // Read during composition and passed as hasVerifiedDeposits, so the sheet's
        // verified-deposit state follows the view model's config flag.
        val isConfigEnabled: Boolean = viewModel.isConfigEnabled

        DepositBonusBottomSheet.Content(
            deposited = showContent,
            hasVerifiedDeposits = isConfigEnabled,
            onReadTermsClicked = {
                viewModel.onTermsClick()
            },
            onDepositClicked = {
                viewModel.onDepositClick()
            },
            onSeeBonusVerificationClicked = {
                viewModel.onVerificationClick()
            },
        )

        // Reports which variant of the dialog was shown
        LaunchedEffect(Unit) {
            // Keyed on Unit, this block runs once when the sheet enters composition, so
            // recompositions don't send the event again.
            val dispatcher: AnalyticsDispatcher = viewModel.analytics
            // Config is checked first: with isConfigEnabled false and isTermsMode true, only
            // warning_verification_viewed is sent.
            if (!viewModel.isConfigEnabled) {
                val map = AnalyticsEventMapFactory.create("context", "rewards_hub", "object", "warning_verification")
                map.put("action", "viewed")
                map.put("screen_name", "rewards hub")
                dispatcher.event("warning_verification_viewed", map)
            } else if (isTermsMode) {
                // Only the terms variant reports screen_name "funds"; the other two report
                // "rewards hub".
                val map = AnalyticsEventMapFactory.create("context", "deposit_bonus", "object", "terms_deposit_bonus")
                map.put("action", "viewed")
                map.put("screen_name", "funds")
                dispatcher.event("terms_deposit_bonus_viewed", map)
            } else {
                val map = AnalyticsEventMapFactory.create("context", "rewards_hub", "object", "deposit_bonus_dialog")
                map.put("action", "viewed")
                map.put("screen_name", "rewards hub")
                dispatcher.event("deposit_bonus_dialog_viewed", map)
            }
        }
    }
}
