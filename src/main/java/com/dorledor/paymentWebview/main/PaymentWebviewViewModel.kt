/*
 * Backs the payment webview screen: it exposes the payment store, passes the page's deep links to
 * PaymentWebviewUriHandler and logs bridge messages under the "FBS_WEBVIEW" tag. The static
 * notifyWebviewOpened tells the loaded page it was opened by injecting a script. The script is
 * injected only while the passed DefaultEventsOptions still has isWebviewOpened false. That flag
 * is shared by every caller holding the same options object, so the first call that reaches the
 * injection wins. When a Sentry span is given, the call also records a child span and an event.
 */
package com.dorledor.paymentWebview.main

import android.webkit.WebView
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.DefaultEventsOptions
import com.Logger3
import com.NavigationState
import com.PaymentStore
import com.PaymentWebviewUriHandler
import com.ScreenTracer as ScreenTracker
import io.sentry.ISpan
import com.addEvent
import com.startSpan

class PaymentWebviewViewModel(
    val store: PaymentStore,
    val navigator: NavigationState,
    val events: ScreenTracker,
) : ViewModel() {
    /** The app's navigation as the payment page's links read it (PaymentWebviewUriHandler). */
    val state: PaymentStore get() = store

    /** The payment page's navigate:// links (support, deposit, withdrawal, verification): PaymentWebviewUriHandler's. */
    fun handleDeeplinks(uri: Uri?): Boolean = PaymentWebviewUriHandler(
        1, this, PaymentWebviewViewModel::class.java, "handleDeeplinks", "handleDeeplinks(Landroid/net/Uri;)Z", 0,
    ).invoke(uri)

    /** What the payment page posts to the app: logged. */
    fun onBridgeMessage(message: String, payload: String) {
        Logger3.log("FBS_WEBVIEW", message = { "$message: $payload" })
    }

    companion object {
        // Runs the "webviewOpened" script in the page only once; the span records whether this call ran it
        @JvmStatic
        fun notifyWebviewOpened(
            scope: ISpan?,
            options: DefaultEventsOptions,
            viewModel: PaymentWebviewViewModel,
            openedTime: Long,
            view: WebView,
            destination: PaymentWebviewDestination,
            callbackType: String,
        ) {
            // Read once, this value decides the navigate target and is written into the script.
            val paymentSystem = destination.paymentSystem
            if (scope != null) {
                val webViewOpenedCall = scope.startSpan("webviewOpened", callbackType)
                // The tag is computed before the flag is set at the end, so "true" means this very
                // call goes on to inject the script.
                webViewOpenedCall.setTag(
                    "isWebviewOpenedCall",
                    (!options.isWebviewOpened).toString()
                )
                webViewOpenedCall.finish()
            }
            if (!options.isWebviewOpened) {
                // A payment system takes precedence over isDeposit. For example, paymentSystem
                // non-null with isDeposit true gives "wallets". Null with isDeposit true gives
                // "deposit", and null with false gives "withdrawal".
                val navigate = if (paymentSystem != null) {
                    "wallets"
                } else if (destination.isDeposit) {
                    "deposit"
                } else {
                    "withdrawal"
                }
                // String values are wrapped in single-quoted JS literals, while openedTime goes in
                // as a bare number. The dispatched event lets listeners already on the page react
                // without polling the globals.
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
                // The flag is set only after the script is queued, which makes every later call
                // with the same options skip injection.
                options.isWebviewOpened = true
                // This event is recorded only when the script actually ran and a span exists.
                scope?.addEvent("webviewOpenedCalledIn", callbackType)
            }
        }
    }
}
