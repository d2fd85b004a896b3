/*
 * Lifecycle observer bound to one web view, its bridge and a lifecycle. On the stop event it
 * finishes resource timing tracking for that web view with an aborted span status, then passes
 * itself to the lifecycle.
 */
package com;

import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebViewLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final WebView webView;
    public final WebViewBridge bridge;
    public final androidx.lifecycle.Lifecycle lifecycle;

    public WebViewLifecycleObserver(WebView webView, WebViewBridge bridge, androidx.lifecycle.Lifecycle lifecycle) {
        this.webView = webView;
        this.bridge = bridge;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleHost owner, androidx.lifecycle.Lifecycle.Event event) {
        // Every event other than ON_STOP is ignored.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            ConcurrentHashMap<String, Map<String, String>> headersByUrl = com.dorledor.webview.feature.WebViewCacheClient.headersByUrl;
            io.sentry.SpanStatus status = io.sentry.SpanStatus.ABORTED;
            // The timing is closed with the ABORTED status, which marks the tracked work as cut
            // short by the stop event.
            com.dorledor.webview.feature.WebViewCacheClient.ResourceTimingTracker.finish(this.webView, this.bridge, status, 24);
            this.lifecycle.c(this);
        }
    }
}
