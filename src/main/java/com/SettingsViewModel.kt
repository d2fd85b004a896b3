package com

import androidx.lifecycle.viewModelScope
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.dorledor.verification.router.VerificationRouterDestination
import com.dorledor.webview.ui.Fbs2WebViewDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

public class SettingsViewModel(
    public val navigator: DepositBonusRepository,
    public val resources: AppContainer,
    public val config: UserLoader,
    public val logger: NavigationState,
    public val preferences: Notifier,
    public val dispatcher: ResourceProvider,
    public val analytics: Analytics
) : ViewModel() {
    /**
     * Mirrors config.isEnabled() once at construction; later config changes are not reflected.
     */
    public val isConfigEnabled: Boolean = when (config.isEnabled()) {
        true -> true
        else -> false
    }

    /**
     * The bonus terms: the account's deposit bonus info names their page; the sheet closes and the page opens. Without
     * a link (the request failed) a toast tells so and the sheet stays.
     */
    fun onTermsClick() {
        viewModelScope.launch {
            val account = resources.instruments.current()
            val termsLink = navigator.fetchDepositBonusInfo(account.accountId, account.isDemo, false).getOrNull()?.termsLink
            if (termsLink == null) {
                preferences.onProgress(R.string.app_toast_general_something_went_wrong)
                return@launch
            }
            logger.bottomSheetController.pop()
            logger.regular.navigate(Fbs2WebViewDestination(termsLink))
        }
    }

    /** Deposit: the sheet closes and the deposit page (the payment web view) opens. */
    fun onDepositClick() {
        logger.bottomSheetController.pop()
        logger.regular.navigate(PaymentWebviewDestination(true, null))
    }

    /** Verification: the sheet closes and the verification flow opens (its router picks the step). */
    fun onVerificationClick() {
        logger.bottomSheetController.pop()
        logger.regular.navigate(VerificationRouterDestination())
    }
}

/** Whether the signed-in user is verified: the sheet shows the bonus terms to a verified user, else asks to verify. */
private fun UserLoader.isEnabled(): Boolean = permissions.value.isVerified
