/*
 * Reacts to a finished page load in the payment web view. It checks whether the load's description
 * starts with the expected url, then looks at the host's feature type and the destination's funds
 * destination. From those it either injects the open time as a script, hands off to the view
 * model's page-finished notification, or reloads and runs a status-2 load that hides the loading
 * indicator. Apart from the load result, every value it uses is captured at construction.
 */
package com;

import android.webkit.WebView;

import com.dorledor.paymentWebview.main.PaymentWebviewDestination;
import com.dorledor.paymentWebview.main.PaymentWebviewViewModel;
import com.dorledor.webview.feature.FeatureWebView;
import com.dorledor.webview.feature.WebViewCacheClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a finished page load in the payment web view.
 */
public final class PaymentPageFinishedHandler implements Function1 {
    public final DefaultEventsOptions options;
    public final boolean reuseSession;
    public final FeatureWebView feature;
    public final androidx.compose.runtime.MutableState contentHidden;
    public final PaymentWebviewDestination destination;
    public final long openedTime;
    public final String url;
    public final FeatureWebView.FeatureWebViewHost host;
    public final PaymentWebviewViewModel viewModel;
    public final WebView webView;

    public PaymentPageFinishedHandler(String str, FeatureWebView.FeatureWebViewHost featureWebViewHost, PaymentWebviewViewModel paymentWebviewViewModel, WebView webView, long j, PaymentWebviewDestination paymentWebviewDestination, boolean z, FeatureWebView featureWebView, androidx.compose.runtime.MutableState mutableStateHolder, DefaultEventsOptions defaultEventsOptions) {
        this.url = str;
        this.host = featureWebViewHost;
        this.viewModel = paymentWebviewViewModel;
        this.webView = webView;
        this.openedTime = j;
        this.destination = paymentWebviewDestination;
        this.reuseSession = z;
        this.feature = featureWebView;
        this.contentHidden = mutableStateHolder;
        this.options = defaultEventsOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewCacheClient.LoadResult loadResult = (WebViewCacheClient.LoadResult) obj;
        PaymentWebviewDestination destination = this.destination;
        MutableValue<Boolean> loadingState = destination.loadingState;
        // Only loads whose description starts with the expected url take the main path.
        boolean matchesUrl = kotlin.text.StringsKt.startsWith(loadResult.describe(), this.url, false);
        FeatureWebView.FeatureWebViewHost host = this.host;
        WebView webView = this.webView;
        PaymentWebviewViewModel viewModel = this.viewModel;
        FeatureWebView feature = this.feature;
        if (matchesUrl) {
            // With an inactive feature type only the script is injected, and the funds destination
            // and reuseSession are not consulted.
            if (!host.getFeatureType().isActive()) {
                // The open time is passed to the page as a global variable.
                String script = "window._webviewOpenedTime = " + this.openedTime + ";";
                // The getClass call only throws NullPointerException when the view model is null,
                // and its result is discarded.
                viewModel.getClass();
                // A null callback means the script's return value is ignored.
                webView.evaluateJavascript(script, null);
                Logger3.debug("APP_WEBVIEW", null, new ScriptLogMessage(11, script), 2);
            } else if (destination.fundsDestination == null) {
                WebView currentWebView = this.webView;
                // With an active feature and no funds destination, the view model handles the
                // page, receiving the string onPageFinished.
                PaymentWebviewViewModel.notifyPageFinished(this.contentHidden, this.options, this.viewModel, this.openedTime, currentWebView, destination, "onPageFinished");
            } else {
                // The page is reloaded unless the session is reused.
                if (!this.reuseSession) {
                    feature.reload();
                }
                viewModel.getClass();
                feature.execute(new WebViewCacheClient.LoadResult.Status(2), new HideLoadingCallback(webView, loadingState));
            }
        } else if (host.getFeatureType().isActive() && destination.fundsDestination != null) {
            feature.reload();
            viewModel.getClass();
            feature.execute(new WebViewCacheClient.LoadResult.Status(2), new HideLoadingCallback(webView, loadingState));
        }
        return Unit.INSTANCE;
    }
}
