/*
 * Handles a payment web view, given the WebView and a flag for whether it was newly created. It
 * builds the billing URL and finds the page's bridge object, and when no funds destination is set
 * it starts a performance trace with a lifecycle observer and a preload tracking job. It then
 * either waits for the bridge or resets its flags, binds the bridge on a background dispatcher,
 * and hands page-finished handling to a state callback, at once or through an attach listener.
 */
package com;

import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorledor.paymentWebview.main.PaymentMobileAppBridge;
import com.dorledor.paymentWebview.main.PaymentWebviewDestination;
import com.dorledor.paymentWebview.main.PaymentWebviewViewModel;
import com.dorledor.webview.feature.FeatureWebView;
import com.dorledor.webview.feature.WebViewCacheClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentWebviewLoadedCallback implements Function2 {
    public final PaymentWebviewViewModel viewModel;
    public final FeatureWebView featureWebView;
    public final FeatureWebView.FeatureWebViewHost host;
    public final PaymentWebviewDestination destination;

    public PaymentWebviewLoadedCallback(PaymentWebviewViewModel paymentWebviewViewModel, FeatureWebView featureWebView, FeatureWebView.FeatureWebViewHost featureWebViewHost, PaymentWebviewDestination paymentWebviewDestination) {
        this.viewModel = paymentWebviewViewModel;
        this.featureWebView = featureWebView;
        this.host = featureWebViewHost;
        this.destination = paymentWebviewDestination;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        WebView webView = (WebView) obj;
        boolean created = ((Boolean) obj2).booleanValue();
        PaymentWebviewViewModel paymentWebviewViewModel = this.viewModel;
        // Start time taken before any work here, passed to the bridge-ready and page-finished
        // handlers.
        long startTime = System.currentTimeMillis();
        FeatureWebView.FeatureWebViewHost featureWebViewHost = this.host;
        String domain = featureWebViewHost.getConfig().getDomain();
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority(domain);
        builder.appendPath("billing");
        String billingUrl = builder.toString();
        DefaultEventsOptions defaultEventsOptions = new DefaultEventsOptions();
        FeatureWebView featureWebView = this.featureWebView;
        Object obj3 = featureWebView.javascriptInterfaces.get("MobileApp");
        // The bridge is the JavaScript interface registered under "MobileApp"; any other type or a
        // missing entry leaves it null, so the bridge steps below are skipped, though
        // BridgeBindingJob still receives it.
        PaymentMobileAppBridge paymentMobileAppBridge = obj3 instanceof PaymentMobileAppBridge ? (PaymentMobileAppBridge) obj3 : null;
        PaymentWebviewDestination paymentWebviewDestination = this.destination;
        PerformanceTrace trace;
        // Loading performance is only traced when no funds destination is set
        if (paymentWebviewDestination.fundsDestination == null) {
            // Trace attributes: webview_created is the created flag, and webview_preloaded is true
            // when the bridge's ready flag is set or the page state is already a StatusResult.
            trace = paymentWebviewViewModel.tracer.newTrace(ClassReferences.of(PaymentWebviewDestination.class));
            trace.putAttribute("webview_created", String.valueOf(created));
            FlagState readyFlag;
            boolean bridgeReady;
            if (paymentMobileAppBridge != null && (readyFlag = paymentMobileAppBridge.readyFlag) != null) {
                bridgeReady = (Boolean) readyFlag.getValue();
            } else {
                bridgeReady = false;
            }
            trace.putAttribute("webview_preloaded", String.valueOf(bridgeReady || ((StateValue) featureWebView.pageState).getValue() instanceof WebViewCacheClient.LoadResult.StatusResult));
            androidx.lifecycle.q lifecycle = ProcessLifecycleOwner.i_3.f;
            WebViewLifecycleObserver webViewLifecycleObserver = new WebViewLifecycleObserver(webView, trace, lifecycle);
            // The observer is added to the process lifecycle and handed, together with that
            // lifecycle, to PreloadTrackingJob.
            lifecycle.a(webViewLifecycleObserver);
            TaskScope scope = Binding.viewModelScope(paymentWebviewViewModel);
            DispatcherContext defaultContext = DefaultDispatchers.DEFAULT;
            CoroutineLaunch.launch(scope, CoroutineDispatchers.MAIN.getImmediate(), new PreloadTrackingJob(paymentMobileAppBridge, webView, trace, lifecycle, webViewLifecycleObserver, null), 2);
        } else {
            // With a funds destination there is no trace, and later handlers receive null.
            trace = null;
        }
        // Bridge handling needs both the config switch and a bridge object.
        if (featureWebViewHost.getConfig().isBridgeEnabled() && paymentMobileAppBridge != null) {
            if (paymentWebviewDestination.fundsDestination == null) {
                TaskScope scope = Binding.viewModelScope(paymentWebviewViewModel);
                DispatcherContext defaultContext = DefaultDispatchers.DEFAULT;
                TaskDispatcher immediate = CoroutineDispatchers.MAIN.getImmediate();
                BridgeReadyJob bridgeReadyJob = new BridgeReadyJob(paymentMobileAppBridge, trace, defaultEventsOptions, paymentWebviewViewModel, startTime, webView, paymentWebviewDestination, null);
                CoroutineLaunch.launch(scope, immediate, bridgeReadyJob, 2);
            } else {
                // With a funds destination, the bridge's ready and shown flags are reset to false
                // instead of waiting for readiness.
                FlagState readyFlag = paymentMobileAppBridge.readyFlag;
                Boolean bool = Boolean.FALSE;
                readyFlag.updateState(null, bool);
                FlagState shownFlag = paymentMobileAppBridge.shownFlag;
                shownFlag.updateState(null, bool);
            }
        }
        // Runs on each call, even with a null bridge, on the background dispatcher rather than
        // main.
        CoroutineLaunch.launch(Binding.viewModelScope(paymentWebviewViewModel), DefaultDispatchers.BACKGROUND, new BridgeBindingJob(paymentMobileAppBridge, featureWebView, null), 2);
        // An attached view registers the page-finished handler for StatusResult(3) at once;
        // otherwise an attach listener is given the same values.
        if (webView.isAttachedToWindow()) {
            featureWebView.runWhenState(new WebViewCacheClient.LoadResult.StatusResult(3), new PaymentPageFinishedHandler(billingUrl, featureWebViewHost, paymentWebviewViewModel, webView, startTime, paymentWebviewDestination, created, featureWebView, trace, defaultEventsOptions));
        } else {
            webView.addOnAttachStateChangeListener(new WebViewAttachListener(webView, featureWebView, billingUrl, featureWebViewHost, paymentWebviewViewModel, webView, startTime, paymentWebviewDestination, created, trace, defaultEventsOptions));
        }
        return Unit.INSTANCE;
    }
}
