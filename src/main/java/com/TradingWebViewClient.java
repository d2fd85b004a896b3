/*
 * WebViewClient for the chart web view: it hands render-process loss to the host's
 * onRenderProcessGone callback and sends one fixed library link to an external viewer instead of
 * loading it.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class TradingWebViewClient extends WebViewClient {
    public final ObservableWebView host;

    public TradingWebViewClient(ObservableWebView tradingWebView) {
        this.host = tradingWebView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        kotlin.text.StringsKt.startsWith(str, "file:///android_asset/charting_library/index.html", false);
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Only report while the app is in the foreground.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            // Level 30 is passed to the app logger, with the message supplied as a lambda.
            AppLogger.INSTANCE.log(30, null, null, () -> "TradingWebView render process is gone with detail: didCrash = " + renderProcessGoneDetail.didCrash());
        }
        // The host's answer is returned as is: true tells the WebView the app dealt with the lost
        // renderer, false lets the system treat it as a crash.
        return ((Boolean) this.host.getOnRenderProcessGone().invoke(Boolean.valueOf(renderProcessGoneDetail.didCrash()))).booleanValue();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Uri parse = Uri.parse("https://www.tradingview.com/?utm_source=file%3A%2F%2F&utm_medium=library&utm_campaign=library");
        if (request != null) {
            Uri requestUrl = request.getUrl();
            // Only an exact match of the whole URI, query included, is opened as an ACTION_VIEW
            // intent; returning true stops the WebView from loading it.
            if (requestUrl != null && requestUrl.equals(parse)) {
                this.host.getContext().startActivity(new Intent("android.intent.action.VIEW", parse));
                return true;
            }
        }
        // A null request or any other URL gets default handling.
        return super.shouldOverrideUrlLoading(webView, request);
    }
}
