/*
 * Waits for the payment bridge to report ready, then records the webview as opened through
 * PaymentWebviewViewModel.notifyWebviewOpened, using the held logger, options, view model,
 * timeout, webview and destination under the operation name onBillingWebviewReady.
 */
package com

import android.webkit.WebView
import com.dorledor.paymentWebview.main.PaymentMobileAppBridge
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.dorledor.paymentWebview.main.PaymentWebviewViewModel
import kotlinx.coroutines.flow.first

internal class WebViewReadyCoroutine(
    private val bridge: PaymentMobileAppBridge,
    private val eventLogger: EventLogger,
    private val eventsOptions: DefaultEventsOptions,
    private val viewModel: PaymentWebviewViewModel,
    private val timeoutMillis: Long,
    private val webView: WebView,
    private val destination: PaymentWebviewDestination,
) {
    suspend operator fun invoke() {
        // suspends until the bridge reports true
        bridge.readyFlag.first { ready -> ready }

        // Reached only after a true value; if readyFlag completes without one, first throws and
        // this call never runs.
        PaymentWebviewViewModel.notifyWebviewOpened(
            eventLogger = eventLogger,
            eventsOptions = eventsOptions,
            viewModel = viewModel,
            timeoutMillis = timeoutMillis,
            webView = webView,
            destination = destination,
            operationName = "onBillingWebviewReady",
        )
    }
}
