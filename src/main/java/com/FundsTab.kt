package com

import androidx.compose.runtime.Composable
import com.dorledor.feature.depositBonus.dialogs.info.DepositBonusInfoDestination
import com.dorledor.funds.about.FundsAboutDestionation
import com.dorledor.funds.transactionDetails.TransactionDetailsDestination
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.demoDeposit.ui.DemoDepositDestination
import dev.olshevski.navigation.reimagined.navigate

/** What the tab's screen hands to the app's navigation (SharedViewModel.dependencies). */
class FundsDependencies(@JvmField val navigationState: NavigationState)

/**
 * The tab's settings that depend on the platform. PreloadPaymentWebview would warm up the payment
 * web view of the tab's deposit (PaymentWebviewDestination.FundsContent) where the payment page is
 * preloaded; no setting turns preloading on (AppData), so it does nothing.
 */
class FundsPlatformSettings {
    @Composable
    fun PreloadPaymentWebview(destination: RegularDestination) {
    }
}

/** Carries out the Funds tab's effects (ViewEffect) with the app's navigation and toasts. */
class AppEventHandler(
    private val navigationState: NavigationState,
    private val toasts: ToastNotifier,
) {
    fun handleEffect(effect: ViewEffect) {
        when (effect) {
            // The funds info sheet, with the bonus line when the bonus is shown.
            is ViewEffect.Flag -> navigationState.bottomSheet.navigate(FundsAboutDestionation(effect.value))
            is ViewEffect.Expanded -> navigationState.bottomSheet.navigate(DepositBonusInfoDestination(effect.isAvailable, false))
            ViewEffect.Terms -> navigationState.bottomSheet.navigate(DepositBonusInfoDestination(true, true))
            ViewEffect.Reset -> navigationState.bottomSheet.navigate(DemoDepositDestination())
            is ViewEffect.Message -> toasts.onStatus(effect.message)
            // A history row's tap: the operation's details sheet.
            is ViewEffect.Timestamp -> navigationState.bottomSheet.navigate(TransactionDetailsDestination(effect.timestamp))
            // The history and the info pages have no screen in the build yet.
            ViewEffect.Details, ViewEffect.History, ViewEffect.Info -> Unit
        }
    }
}
