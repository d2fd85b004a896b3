package com

import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dorledor.webview.feature.FeatureWebView
import com.dorledor.webview.feature.FeatureWebviewClient
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

// The callbacks a FeatureWebView hands its WebView and client.

/** What a new or reused WebView is reported to by default: nothing. */
class DefaultWebViewUpdate : (WebView, Boolean) -> Unit {
    override fun invoke(webView: WebView, created: Boolean) = Unit
}

/**
 * The WebView's render process is gone (the client has destroyed the view): the holder drops the
 * view and flags that the page must be recreated, with whether it crashed and whether the screen
 * was in front (FeatureWebviewDestination turns the flag into RecreateRequired).
 */
class RenderGoneListener(private val kind: Int, private val holder: FeatureWebView) : (Boolean, Boolean) -> Unit {
    override fun invoke(didCrash: Boolean, isResumed: Boolean) {
        holder.webView = null
        holder.canGoBack.value = didCrash
        holder.canGoForward.value = isResumed
        holder.loading.value = true
    }
}

/** After a reload has loaded far enough: the history of the previous page is dropped. */
class ReloadCallback(private val kind: Int, private val holder: FeatureWebView) : (FeatureWebviewClient.LoadResult) -> Unit {
    override fun invoke(state: FeatureWebviewClient.LoadResult) {
        holder.webView?.clearHistory()
    }
}

/**
 * Decides whether the app takes over a URL the page navigates to: the host's rule first
 * (deeplinks), then the screen's own callback. True = handled, the WebView doesn't load it.
 */
class WebViewNavigator(
    private val kind: Int,
    private val navigationCallback: (Uri?) -> Boolean?,
    private val host: com.dorledor.webview.feature.FeatureWebviewDestinationHost,
) : (Uri?) -> Boolean {
    override fun invoke(uri: Uri?): Boolean = host.shouldOverrideUrl(uri) || navigationCallback(uri) == true
}

/** The web view's chrome client: page console messages go to the log; a page closing its window leaves the screen. */
class WebChromeClientAdapter(private val navController: NavController<*>) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Logger.log("FBS_WEBVIEW") { "${consoleMessage.messageLevel()}: ${consoleMessage.message()}" }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onCloseWindow(window: WebView?) {
        navController.pop()
    }

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?) = false
}
