/*
 * Composable lambda that renders the insight web view content. It passes the stored request
 * content, load status and consumer adapter to the destination's WebViewContent.
 */
package com;

import com.dorledor.insights.insightWebview.InsightWebviewDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightContentLambda implements Function2 {

    public final InsightWebviewDestination insightWebview;
    public final AlertsRequest.Content content;
    public final AlertsState.LoadStatus loadStatus;
    public final InsightWebviewDestination.ConsumerAdapter adapter;

    /**
     * The flags argument is not stored.
     */
    public InsightContentLambda(InsightWebviewDestination insightWebview, AlertsRequest.Content content, AlertsState.LoadStatus loadStatus, InsightWebviewDestination.ConsumerAdapter adapter, int flags) {
        super();
        this.insightWebview = insightWebview;
        this.content = content;
        this.loadStatus = loadStatus;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // The constant 7 is passed through updateChangedFlags instead of the caller's bits, so
        // WebViewContent gets the same flags on every call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        this.insightWebview.WebViewContent(this.content, this.loadStatus, this.adapter, composer, changed);
        return Unit.INSTANCE;
    }
}
