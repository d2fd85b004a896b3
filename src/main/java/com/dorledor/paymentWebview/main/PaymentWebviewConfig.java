/*
 * Host configuration handed to a FeatureWebView. It returns the WebviewSettings and debug flag
 * exactly as they were passed in, provides no download listener and answers false to
 * shouldOverrideUrl for every URL.
 */
package com.dorledor.paymentWebview.main;

import android.net.Uri;

import com.WebDownloadListener;
import com.WebviewSettings;
import com.dorledor.webview.feature.FeatureWebView;

public final class PaymentWebviewConfig implements FeatureWebView.FeatureWebViewHost {

    public final boolean debug;
    public final WebviewSettings settings;

    public PaymentWebviewConfig(WebviewSettings webviewSettings, boolean debuggable) {
        this.settings = webviewSettings;
        this.debug = debuggable;
    }

    @Override // com.dorledor.webview.feature.FeatureWebView.FeatureWebViewHost
    public final WebviewSettings getConfig() {
        return this.settings;
    }

    @Override // com.dorledor.webview.feature.FeatureWebView.FeatureWebViewHost
    public final WebDownloadListener getCallbacks() {
        // Always null, so this host supplies no download listener.
        return null;
    }

    @Override // com.dorledor.webview.feature.FeatureWebView.FeatureWebViewHost
    public final boolean isDebug() {
        return this.debug;
    }

    @Override // com.dorledor.webview.feature.FeatureWebView.FeatureWebViewHost
    public final boolean shouldOverrideUrl(Uri url) {
        // The URI is never inspected, and the answer is false for every URL.
        return false;
    }
}
