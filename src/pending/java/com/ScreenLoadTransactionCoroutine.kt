/*
 * Waits for the payment bridge to become ready, then reports the WebView load and calls c on the
 * lifecycle with the observer; if the wait is cancelled, it reports with CANCELLED status, still
 * calls c, and rethrows.
 */
package com

import android.webkit.WebView
import com.dorledor.paymentWebview.main.PaymentMobileAppBridge
import com.dorledor.webview.feature.ResourceTimingTracker
import io.sentry.SpanStatus
import java.util.concurrent.CancellationException

suspend fun startScreenLoadTransaction(
    bridge: PaymentMobileAppBridge?,
    webView: WebView,
    tracker: EventLogger,
    lifecycle: androidx.lifecycle.Lifecycle,
    lifecycleObserver: WebViewLifecycleObserver
) {
    try {
        val readyFlag = bridge?.readyFlag
        // With no bridge or no flag there is nothing to wait for, so the load is reported at once.
        if (readyFlag != null) {
            // The predicate returns the flag value unchanged, so the wait ends on the first true
            // value.
            ComposeUtils.waitUntil(readyFlag) { isReady -> isReady }
        }
    } catch (e: CancellationException) {
        ResourceTimingTracker.reportLoad(webView, tracker, SpanStatus.CANCELLED)
        lifecycle.c(lifecycleObserver)
        // Rethrowing keeps the coroutine cancelled instead of treating cancellation as a normal
        // finish.
        throw e
    }
    ResourceTimingTracker.reportLoad(webView, tracker)
    lifecycle.c(lifecycleObserver)
}
