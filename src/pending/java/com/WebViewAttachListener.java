/*
 * Attach listener that waits until a view is in a window and then starts the payment web page
 * load. It passes every captured value, including the start timestamp, the Sentry transaction and
 * the shared reference, on to a PaymentPageFinishedHandler that receives the page-finished
 * callback.
 */
package com;

import android.view.View;
import android.webkit.WebView;

import com.dorledor.paymentWebview.main.PaymentWebviewDestination;
import com.dorledor.paymentWebview.main.PaymentWebviewViewModel;
import com.dorledor.webview.feature.FeatureWebView;
import com.dorledor.webview.feature.WebViewCacheClient;

public final class WebViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * The view this listener is registered on; webView, the one handed to the finish handler, may
     * be a different instance.
     */
    public final View attachedView;
    public final FeatureWebView featureWebView;
    public final String url;
    public final FeatureWebView.FeatureWebViewHost host;
    public final PaymentWebviewViewModel viewModel;
    public final WebView webView;
    public final long timestamp;
    public final PaymentWebviewDestination destination;
    public final boolean enabled;
    public final SentryScope transaction;
    public final SharedRef sharedRef;

    public WebViewAttachListener(WebView webView, FeatureWebView featureWebView, String url, FeatureWebView.FeatureWebViewHost featureWebViewHost, PaymentWebviewViewModel paymentWebviewViewModel, WebView webView2, long timestamp, PaymentWebviewDestination paymentWebviewDestination, boolean enabled, SentryScope sentryScope, SharedRef sharedRef) {
        this.attachedView = webView;
        this.featureWebView = featureWebView;
        this.url = url;
        this.host = featureWebViewHost;
        this.viewModel = paymentWebviewViewModel;
        this.webView = webView2;
        this.timestamp = timestamp;
        this.destination = paymentWebviewDestination;
        this.enabled = enabled;
        this.transaction = sentryScope;
        this.sharedRef = sharedRef;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Unregistering first makes the load run only once, even if the view is detached and
        // attached again.
        this.attachedView.removeOnAttachStateChangeListener(this);
        FeatureWebView featureWebView = this.featureWebView;
        // featureWebView is passed both as the target of load and again inside the finish handler.
        featureWebView.load(new WebViewCacheClient.LoadResult.StatusResult(3), new PaymentPageFinishedHandler(this.url, this.host, this.viewModel, this.webView, this.timestamp, this.destination, this.enabled, this.featureWebView, this.transaction, this.sharedRef));
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
