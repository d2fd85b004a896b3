package com.dorledor.paymentWebview.main

import android.webkit.WebView
import com.CloseableViewModel
import com.DefaultEventsOptions
import com.Logger3
import com.NavigationHolder
import com.PaymentStore
import com.ScreenTracker
import com.SentryScope

class PaymentWebviewViewModel(
    val store: PaymentStore,
    val navigator: NavigationHolder,
    val events: ScreenTracker,
) : CloseableViewModel() {
    companion object {
        // Runs the "webviewOpened" script in the page only once; the span records whether this call ran it
        @JvmStatic
        fun notifyWebviewOpened(
            scope: SentryScope?,
            options: DefaultEventsOptions,
            viewModel: PaymentWebviewViewModel,
            openedTime: Long,
            view: WebView,
            destination: PaymentWebviewDestination,
            callbackType: String,
        ) {
            val paymentSystem = destination.paymentSystem
            // The span tag is read before the flag is set below, so "true" marks the call that
            // actually runs the script.
            if (scope != null) {
                val webViewOpenedCall = scope.startSpan("webviewOpened", callbackType)
                webViewOpenedCall.setTag(
                    "isWebviewOpenedCall",
                    (!options.isWebviewOpened).toString()
                )
                webViewOpenedCall.finish()
            }
            if (!options.isWebviewOpened) {
                // A non-null payment system wins over the deposit flag; with no payment system the
                // page gets deposit or withdrawal.
                val navigate = if (paymentSystem != null) {
                    "wallets"
                } else if (destination.isDeposit) {
                    "deposit"
                } else {
                    "withdrawal"
                }
                // A null payment system is interpolated as the text 'null', not a JavaScript null.
                val script = """
            window._webviewOpened = true;
            window._webviewNavigate = '$navigate';
            window._webviewPaymentSystem = '$paymentSystem';
            window._webviewOpenedTime = $openedTime;
            window._webviewCallbackType = '$callbackType';
            window.dispatchEvent(new Event('webviewOpened'));
        """.trimIndent()
                view.evaluateJavascript(script, null)
                Logger3.log("FBS_WEBVIEW", message = { script })
                // Set only after the script is sent, so later calls with the same options skip
                // both the script and the event.
                options.isWebviewOpened = true
                scope?.addEvent("webviewOpenedCalledIn", callbackType)
            }
        }
    }
}
