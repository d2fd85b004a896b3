/*
 * Defines the navigation destination that shows the billing web page for a deposit or withdrawal,
 * builds its address from the billing config, and picks or reuses a webview state for it.
 * createHolder chooses that state: a fresh one when preloading is off, one stored in the funds
 * destination's params when one is attached, otherwise one found in the back stack. It then routes
 * bridge messages to PaymentWebviewViewModel once. Content wraps the page in a top bar and a
 * close-confirmation sheet, and the companion parcels the two constructor arguments, warms the
 * page up in Preload and keeps the form composed out of sight in FundsContent.
 */
package com.dorledor.paymentWebview.main

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.AppButton
import com.AppIcons
import com.AppTheme
import com.AppTopBar
import com.ButtonColors as ButtonStyle
import androidx.activity.compose.LocalActivity
import com.ModalSheet
import com.WebviewSettings as SavedStateArgs
import com.SheetTitle
import com.actionIcon
import com.navigationIcon
import com.pellaza.core.navigation2.DestinationWithDynamicParams
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import com.dorledor.funds.main.FundsDestination
import com.dorledor.webview.feature.FeatureWebView
import com.dorledor.webview.feature.FeatureWebviewDestination
import com.dorledor.webview.feature.FeatureWebviewClient
import com.dorledor.webview.feature.FeatureWebviewDestinationHost
import com.dorledor.webview.feature.rememberFeatureWebView
import com.dorledor.webview.feature.FeatureWebviewViewModel
import dev.olshevski.navigation.reimagined.pop

class PaymentWebviewDestination(
    val isDeposit: Boolean,
    val walletId: String?
) : FeatureWebviewDestination() {

    /**
     * Set only by FundsContent; when it is non-null and preloading is on, createHolder keeps its
     * webview state in this destination's params.
     */
    var fundsDestination: FundsDestination? = null

    /** The wallet the page opens on (a payment system's wallets), none for the plain form. */
    val paymentSystem: String? get() = walletId
    /**
     * Compose state read by Content: true shows the close-confirmation sheet. Back presses and
     * both top bar icons set it; dismissing the sheet or continuing clears it.
     */
    val closeSheetVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Read by FundsContent; true drops the zero-size webview host from composition.
     */
    val contentHidden: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns a new destination with the same deposit flag and wallet; fundsDestination and both
     * sheet flags are not carried over.
     */
    override fun getPaymentWebviewDestination() = PaymentWebviewDestination(
        isDeposit = isDeposit,
        walletId = walletId
    )

    @Composable
    override fun createHolder(
        viewModel: FeatureWebviewViewModel
    ): FeatureWebView {
        val domain = viewModel.billingConfig.domain
        val billingConfig = viewModel.billingConfig
        // This flag decides the URL shape. When on, the path is billing?preloading=true whatever
        // isDeposit and walletId are. When off, a deposit with walletId w1 gives
        // billing/deposit/w1/wallets, and a withdrawal with no wallet gives billing/withdrawal.
        val isPrivate = billingConfig.isPreloadingEnabled

        val uri = Uri.Builder().apply {
            scheme("https")
            authority(domain)
            appendPath("billing")
            if (isPrivate) {
                appendQueryParameter("preloading", "true")
            } else {
                appendPath(if (isDeposit) "deposit" else "withdrawal")
                walletId?.let {
                    appendPath(it)
                    appendPath("wallets")
                }
            }
        }.build()

        val billingId: String = uri.toString()
        val dest: DestinationWithDynamicParams? = fundsDestination
        val paymentViewModel: PaymentWebviewViewModel = hiltViewModel()
        // With preloading off, every holder gets its own remembered state and nothing is shared.
        val webViewState: FeatureWebView = if (!billingConfig.isPreloadingEnabled) {
            rememberWebviewState(
                url = billingId,
                viewModel = viewModel,
                paymentViewModel = paymentViewModel
            )
        } else if (dest != null) {
            // The state is kept in the funds destination's params under paymentWebViewState, so
            // later compositions reuse the same FeatureWebView. The cast below assumes only a
            // FeatureWebView is ever stored under that key.
            val paramsMap = dest.params
            var state = paramsMap["paymentWebViewState"]
            if (state == null) {
                state = rememberWebviewState(
                    url = billingId,
                    viewModel = viewModel,
                    paymentViewModel = paymentViewModel
                )
                paramsMap["paymentWebViewState"] = state
            }
            state as FeatureWebView
        } else {
            val controller = Navigation.getNavController()
            // Reuses a webview state already held by a destination in the back stack
            val cachedState = remember {
                // Entries are searched newest first, so the most recently pushed destination's
                // state wins; remember runs this search once per composition of this holder.
                controller.backstack.entries.asReversed().asSequence()
                    .mapNotNull { entry ->
                        (entry.destination as? DestinationWithDynamicParams)
                            ?.params
                            ?.get("paymentWebViewState") as? FeatureWebView
                    }
                    .firstOrNull()
            }
            // Falls back to a fresh state when no back-stack entry holds one.
            cachedState ?: rememberWebviewState(
                url = billingId,
                viewModel = viewModel,
                paymentViewModel = paymentViewModel
            )
        }

        // The flag survives recomposition, so the handler is set and the queue cleared only on
        // this holder's first composition.
        var flag by remember { mutableStateOf(false) }
        if (!flag) {
            webViewState.messageHandler = { message, payload ->
                paymentViewModel.onBridgeMessage(message, payload)
            }
            // Messages already in pendingMessages are dropped here, not passed to the new handler.
            webViewState.pendingMessages.clear()
            flag = true
        }

        // Back presses open the confirmation sheet instead of leaving the screen; only the sheet's
        // exit button pops the navigation stack.
        BackHandler {
            closeSheetVisible.value = true
        }
        return webViewState
    }

    @Composable
    override fun Content() {
        val activity = checkNotNull(LocalActivity.current)
        val navController = Navigation.getNavController()
        Scaffold(
            topBar = {
                val title = stringResource(
                    if (isDeposit) R.string.app_billing_deposit_screen_title_navigation else R.string.app_billing_withdrawal_screen_title_navigation
                )
                val navigationIcon = AppIcons.navigationIcon.image()
                val actionIcon = AppIcons.actionIcon.image()
                AppTopBar(
                    title,
                    Modifier.background(AppTheme.colors.background, RectangleShape),
                    navigationIcon,
                    { closeSheetVisible.value = true },
                    actionIcon,
                    { closeSheetVisible.value = true }
                )
            }
        ) { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
                WebviewContent()
            }
        }
        // The exit button pops the top back-stack entry; the continue button and dismissal only
        // hide the sheet.
        ModalSheet(
            visible = closeSheetVisible.value,
            onDismissRequest = { closeSheetVisible.value = false }
        ) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                SheetTitle(R.string.app_billing_close_payment_form_bottom_sheet_title)
                Text(
                    text = stringResource(R.string.app_billing_close_payment_form_bottom_sheet_description),
                    style = AppTheme.typography.body
                )
                Spacer(Modifier.height(24.dp))
                AppButton(
                    text = stringResource(
                        if (isDeposit) R.string.app_billing_close_payment_form_bottom_sheet_continue_deposit_button else R.string.app_billing_close_payment_form_bottom_sheet_continue_withdrawal_button
                    ),
                    onClick = { closeSheetVisible.value = false },
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(10.dp))
                AppButton(
                    text = stringResource(R.string.app_billing_close_payment_form_bottom_sheet_exitl_button),
                    onClick = { navController.pop() },
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonStyle.Custom(
                        AppTheme.colors.secondaryBackground,
                        AppTheme.colors.textPrimary
                    )
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the deposit flag as 1 or 0, then the wallet; createFromParcel must read in the same
     * order. A null walletId is written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isDeposit) 1 else 0)
        dest.writeString(walletId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentWebviewDestination> = PaymentWebviewDestinationCreator()

        class PaymentWebviewDestinationCreator : Parcelable.Creator<PaymentWebviewDestination> {
            // Any non-zero int is read as a deposit.
            override fun createFromParcel(parcel: Parcel) = PaymentWebviewDestination(
                isDeposit = parcel.readInt() != 0,
                walletId = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentWebviewDestination?>(size)
        }

        @Composable
        private fun rememberWebviewState(
            url: String,
            viewModel: FeatureWebviewDestinationHost,
            paymentViewModel: PaymentWebviewViewModel
        ): FeatureWebView {
            // Shared by all three branches of createHolder so each state gets the same deep-link
            // handling from handleDeeplinks.
            return rememberFeatureWebView(
                url,
                viewModel,
                paymentViewModel::handleDeeplinks,
                { }
            )
        }

        @Composable
        fun Preload(
            data: SavedStateArgs,
            canShowAddressDialog: Boolean
        ) {
            // Starts true and turns false once the page reports a StatusResult, after which the
            // warm-up webview leaves composition. An empty domain composes nothing at all.
            var flag by remember { mutableStateOf(true) }
            val credentialsData = data.domain
            if (credentialsData.isNotEmpty() && flag) {
                // Built once per composition: the path is billing, plus deposit when preloading is
                // disabled, then billing_webview_warmup=true is added as a query parameter, e.g.
                // billing/deposit?billing_webview_warmup=true.
                val id = remember {
                    val privacySettings = data.isPreloadingEnabled
                    Uri.Builder().apply {
                        scheme("https")
                        authority(credentialsData)
                        appendPath("billing")
                        if (!privacySettings) {
                            appendPath("deposit")
                        }
                    }.build().buildUpon().appendQueryParameter(
                        "billing_webview_warmup",
                        "true"
                    ).build().toString()
                }
                // Configured with PaymentWebviewConfig in place of a view model, and with null for
                // both callbacks.
                val js = rememberFeatureWebView(
                    id,
                    PaymentWebviewConfig(
                        data,
                        canShowAddressDialog
                    ),
                    null,
                    null
                )
                // Keyed on whether the load has reached a StatusResult, so the effect runs again
                // when that changes; the inner check sets flag only in the finished case.
                LaunchedEffect(js.pageState.value is FeatureWebviewClient.LoadResult.StatusResult) {
                    if (js.pageState.value is FeatureWebviewClient.LoadResult.StatusResult) {
                        flag = false
                    }
                }
                // onRelease detaches the view from its parent, so the same WebView can be attached
                // to another parent later.
                AndroidView(
                    factory = js::getOrCreateWebView,
                    onRelease = { webView ->
                        (webView.parent as? ViewGroup)?.removeView(webView)
                    }
                )
            }
        }

        @Composable
        fun FundsContent(destination: FundsDestination) {
            // Remembered so one destination, with fundsDestination set, is reused across
            // recompositions; with preloading on, that makes createHolder take its
            // funds-destination branch.
            val paymentDestination = remember {
                PaymentWebviewDestination(
                    isDeposit = true,
                    walletId = null
                ).also {
                    it.fundsDestination = destination
                }
            }
            if (!paymentDestination.contentHidden.value) {
                // Zero-size host that keeps the payment webview composed
                Box(
                    Modifier.fillMaxWidth()
                        .requiredHeight(0.dp)
                        .requiredWidth(0.dp)
                        .clipToBounds()
                ) {
                    paymentDestination.WebviewContent()
                }
            }
        }
    }
}
