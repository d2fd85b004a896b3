package com.dorledor.webview.feature

import android.net.Uri
import com.WebDownloadListener
import com.WebviewSettings

/**
 * What a feature web view asks of the screen that hosts it (FeatureWebView.Factory.create): its
 * settings, whether it runs in debug, the download callbacks, and which links the screen takes
 * over instead of loading them. FeatureWebviewViewModel hosts the feature web views,
 * PaymentWebviewConfig the payment page's warm-up.
 */
interface FeatureWebviewDestinationHost {
    val config: WebviewSettings

    val isDebug: Boolean

    val callbacks: WebDownloadListener?

    fun shouldOverrideUrl(uri: Uri?): Boolean
}
