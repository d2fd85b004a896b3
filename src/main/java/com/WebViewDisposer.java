/*
 * Acts as a one-argument Kotlin function whose Boolean argument is only null-checked. Each call
 * runs the whole teardown against the four objects given to the constructor and returns
 * Boolean.TRUE. The controller's web view reference is read three times, with each read
 * null-checked, before it is cleared. The controller's bridge, holder, coroutine children and
 * ready flag are all reset before the view passed to the constructor is destroyed.
 */
package com;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

/**
 * Tears down a chart web view: drops the held view, detaches the chart controller from the view,
 * cancels pending chart work, destroys the view, then marks loading state true.
 */
public final class WebViewDisposer implements Function1<Boolean, Boolean> {
    /**
     * Holder whose reference is set to null as the first step of every invoke.
     */
    public final WebViewHolder cache;
    public final ChartController state;
    public final ObservableWebView webView;
    public final androidx.compose.runtime.MutableState loadingState;

    public WebViewDisposer(WebViewHolder webViewCache, ChartController chartController, ObservableWebView chartWebView, androidx.compose.runtime.MutableState mutableStateHolder) {
        this.cache = webViewCache;
        this.state = chartController;
        this.webView = chartWebView;
        this.loadingState = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(Boolean obj) {
        ((Boolean) obj).getClass();
        this.cache.setRef(null);
        ChartController chartController = this.state;
        // The reference itself may be null or already cleared, so both levels are checked before
        // the attach listener is detached.
        Reference<android.webkit.WebView> reference = chartController.getChartRef();
        if (reference != null) {
            android.webkit.WebView webView = reference.get();
            if (webView != null) {
                webView.removeOnAttachStateChangeListener(chartController.getAttachListener());
            }
        }
        // Removes the JavaScript interface registered under the name JsTradingViewBridge from that
        // same view.
        Reference<android.webkit.WebView> reference2 = chartController.getChartRef();
        if (reference2 != null) {
            android.webkit.WebView webView2 = reference2.get();
            if (webView2 != null) {
                webView2.removeJavascriptInterface("JsTradingViewBridge");
            }
        }
        // Clearing has to come after the two removals above, because once it is cleared get()
        // returns null and both removals would be skipped.
        Reference<android.webkit.WebView> reference3 = chartController.getChartRef();
        if (reference3 != null) {
            reference3.clear();
        }
        // Unlinks the bridge from its scope and evaluator, ends any open Sentry transaction as
        // CANCELLED and cancels its data job. Each field is set to null, so a repeat call finds
        // nothing left to cancel.
        JsTradingViewBridge chart = chartController.getChart();
        if (chart != null) {
            chart.setScope(null);
            chart.setJsEvaluator(null);
            io.sentry.ITransaction callMetadata = chart.getTransaction();
            if (callMetadata != null) {
                callMetadata.finish(io.sentry.SpanStatus.CANCELLED);
            }
            chart.setTransaction(null);
            kotlinx.coroutines.Job dataJob = chart.getGetDataJob();
            if (dataJob != null) {
                dataJob.cancel(null);
            }
            chart.setGetDataJob(null);
        }
        chartController.getChartHolder().setValue(null);
        // Cancels every child job of the controller's coroutine context and leaves the parent job
        // in that context active.
        kotlinx.coroutines.JobKt.cancelChildren(chartController.getCoroutineContext(), null);
        // Observers of the ready flag see it drop back to false before the view is destroyed.
        kotlinx.coroutines.flow.MutableStateFlow readyFlag = chartController.getReadyFlag();
        Boolean notReady = Boolean.FALSE;
        readyFlag.getClass();
        readyFlag.setValue(notReady);
        // The view is destroyed only after the controller has released its reference and its
        // bridge.
        this.webView.destroy();
        Boolean value = Boolean.TRUE;
        // The same TRUE instance is stored in the loading state and also returned.
        this.loadingState.setValue(value);
        return value;
    }
}
