/*
 * Wraps another web view client, flagging the content block as loaded on the first committed page
 * when notification is enabled, and handling a dead render process.
 */
package com

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ProcessLifecycleOwner
import com.dorsalin.sdk.view.DorsalinWebView
import com.dorsalin.sdk.view.InAppContentBlockPlaceholderView

class DorsalinWebViewClient(
        client: WebViewClient,
        val webView: DorsalinWebView,
        val contentBlockState: DorsalinLogger,
        val placeholder: InAppContentBlockPlaceholderView
) : DelegatingWebViewClient(client) {

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        if (contentBlockState.notifyOnLoad) {
            contentBlockState.loadedState.value = true
        }
    }

    /**
     * Returning true tells WebView the loss was handled so the app keeps running; for the watched
     * view the placeholder goes, the view is destroyed, and layout is requested in a later
     * message.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        if (ProcessLifecycleOwner.i_3.f.d.c(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            SdkLogger.instance.log(30, "DorsalinWebView render process is gone with detail: didCrash = ${detail.didCrash()}")
        }
        if (view == webView) {
            contentBlockState.removeView(placeholder)
            view.destroy()
            view.post { contentBlockState.requestLayout() }
        }
        return true
    }
}
