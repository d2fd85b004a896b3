/*
 * When a bridge with a ready flag is given, waits until that flag emits true, then calls
 * onBillingWebviewReady on the web view client's transaction; a missing bridge, flag, client or
 * transaction skips that step.
 */
package com

import com.dorledor.paymentWebview.main.PaymentMobileAppBridge
import com.dorledor.webview.feature.FeatureWebView

public suspend fun paymentWebviewReady(bridge: PaymentMobileAppBridge?, webviewFeature: FeatureWebView): Unit {
    if (bridge != null) {
        val readyFlag = bridge.readyFlag
        if (readyFlag != null) {
            // Suspends until the bridge reports it is ready
            FlowOperators.first(readyFlag) { ready: Boolean -> ready }
        }
    }
    val webViewClient = webviewFeature.webViewClient
    val transaction = webViewClient?.transaction
    if (transaction != null) {
        transaction.call("onBillingWebviewReady").execute()
    }
}
