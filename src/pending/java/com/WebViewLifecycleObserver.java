package com;

import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ends resource timing for a web view when its lifecycle stops, then detaches itself.
 */
public final class WebViewLifecycleObserver implements androidx.lifecycle.n {
    public final WebView webView;
    public final WebViewBridge bridge;
    public final androidx.lifecycle.i lifecycle;

    public WebViewLifecycleObserver(WebView webView, WebViewBridge bridge, androidx.lifecycle.i lifecycle) {
        this.webView = webView;
        this.bridge = bridge;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void B(LifecycleHost owner, androidx.lifecycle.i.a event) {
        // Only ON_STOP is handled; every other event is ignored.
        if (event == androidx.lifecycle.i.a.ON_STOP) {
            ConcurrentHashMap<String, Map<String, String>> headersByUrl = com.dorledor.webview.feature.WebViewCacheClient.headersByUrl;
            io.sentry.J status = io.sentry.J.ABORTED;
            // Open timing is closed as ABORTED, because the page is being left before it finished.
            com.dorledor.webview.feature.WebViewCacheClient.ResourceTimingTracker.finish(this.webView, this.bridge, status, 24);
            // Removing itself here means a second stop event cannot finish the timing twice.
            this.lifecycle.c(this);
        }
    }
}
