/*
 * Receives callbacks from the billing page's JavaScript through the webview interface and records
 * each one in an observable state flow; in this class each flag only moves from false to true.
 */
package com.dorledor.paymentWebview.main

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.AppLogger
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentMobileAppBridge {
    val readyFlag = MutableStateFlow(false)
    val shownFlag = MutableStateFlow(false)

    @Keep
    @JavascriptInterface
    fun onBillingWebviewReady() {
        AppLogger.log("FBS_WEBVIEW") { "onBillingWebviewReady" }
        readyFlag.value = true
    }

    @Keep
    @JavascriptInterface
    fun onBillingWebviewShown() {
        AppLogger.log("FBS_WEBVIEW") { "onBillingWebviewShown" }
        shownFlag.value = true
    }
}
