/*
 * Two-argument function object whose constructor picks its role. The label/value constructor makes
 * it compose a strategy label row. The web-view constructor makes it evaluate a JavaScript string
 * with a result callback. Script evaluation always happens on the main thread; calls from other
 * threads post the work to the web view.
 */
package com;

import android.os.Looper;
import android.webkit.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewScriptFunction implements Function2 {
    /**
     * 0 for label rows and 1 for scripts, set only by the constructors; any non-zero kind takes
     * the script branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public WebViewScriptFunction(ChartWebView webView, ChartController chartController) {
        this.kind = 1;
        this.first = webView;
        this.second = chartController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String label = (String) this.first;
                String value = (String) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The second invoke argument is ignored, and change flags are recomputed from 1 on
                // every call.
                TradingReportContent.StrategyLabelRow(label, value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ChartWebView webView = (ChartWebView) this.first;
                ChartController chartController = (ChartController) this.second;
                String script = (String) obj;
                ValueCallback valueCallback = (ValueCallback) obj2;
                // WebView methods must run on the main thread, so off it a PendingScriptEvaluation
                // carrying the same script and callback is posted to the view.
                if (Looper.getMainLooper().isCurrentThread()) {
                    chartController.logger.log(new LazyMessage(12, script));
                    webView.evaluateJavascript(script, valueCallback);
                } else {
                    webView.post(new PendingScriptEvaluation(chartController, webView, script, valueCallback));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The trailing int is accepted but not stored; kind 0 routes invoke to the label-row branch.
     */
    public WebViewScriptFunction(String label, String value, int i) {
        this.kind = 0;
        this.first = label;
        this.second = value;
    }
}
