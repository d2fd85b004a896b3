package com;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

/**
 * Tears down a chart web view: drops cached entries, detaches the chart controller from the view,
 * cancels pending chart work, destroys the view, then marks loading state true.
 */
public final class WebViewDisposer implements Function1 {
    public final ChartWebViewCache cache;
    public final ChartController state;
    public final ChartWebView webView;
    public final androidx.compose.runtime.MutableState loadingState;

    public WebViewDisposer(ChartWebViewCache webViewCache, ChartController chartController, ChartWebView chartWebView, androidx.compose.runtime.MutableState mutableStateHolder) {
        this.cache = webViewCache;
        this.state = chartController;
        this.webView = chartWebView;
        this.loadingState = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        this.cache.entries.clear();
        ChartController chartController = this.state;
        // Listener and bridge removal read the weak reference before it is cleared below; clearing
        // first would leave both attached to the view.
        Reference<ChartWebView> reference = chartController.chartRef;
        if (reference != null) {
            ChartWebView webView = reference.get();
            if (webView != null) {
                webView.removeOnAttachStateChangeListener(chartController.attachListener);
            }
        }
        Reference<ChartWebView> reference2 = chartController.chartRef;
        if (reference2 != null) {
            ChartWebView webView2 = reference2.get();
            if (webView2 != null) {
                webView2.removeJavascriptInterface("JsTradingViewBridge");
            }
        }
        Reference<ChartWebView> reference3 = chartController.chartRef;
        if (reference3 != null) {
            reference3.clear();
        }
        // Cancelling the transaction and data job and nulling them lets a second dispose call skip
        // work already done.
        JsTradingViewBridge chart = chartController.getChart();
        if (chart != null) {
            chart.scope = null;
            chart.jsEvaluator = null;
            CallMetadata callMetadata = chart.transaction;
            if (callMetadata != null) {
                callMetadata.finish(io.sentry.SpanStatus.CANCELLED);
            }
            chart.transaction = null;
            yr1 dataJob = chart.getDataJob;
            if (dataJob != null) {
                dataJob.c(null);
            }
            chart.getDataJob = null;
        }
        chartController.chartHolder.setValue(null);
        // Child coroutines are cancelled after the chart holder is nulled, so they can no longer
        // see the old chart.
        CoreUtils.cancelChildren(chartController.scopeContext);
        JP2 readyFlag = chartController.readyFlag;
        Boolean notReady = Boolean.FALSE;
        readyFlag.getClass();
        readyFlag.k(null, notReady);
        // The view is destroyed only after every controller link to it has been removed.
        this.webView.destroy();
        Boolean value = Boolean.TRUE;
        this.loadingState.setValue(value);
        return value;
    }
}
