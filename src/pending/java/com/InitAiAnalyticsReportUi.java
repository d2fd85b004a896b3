/*
 * Continuation object for the handler's suspending toUi step. It keeps that step's locals (bitmap,
 * items, report id, state) across suspension. When resumed, it stores the result, sets the top bit
 * of flags and calls buildReportResult again with itself.
 */
package com;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.feature.aiAnalytics.report.mvu.commandHandler.InitAiAnalyticsReportCommandHandler", f = "InitAiAnalyticsReportCommandHandler.kt", l = 82, m = "toUi")
public final class InitAiAnalyticsReportUi extends SuspendContinuation {
    public Bitmap bitmap;
    public int flags;
    public final AiAnalyticsReportCommandHandler handler;
    public ArrayList items;
    public String reportId;
    public Object result;
    public AnalyticsReport.Content state;

    public InitAiAnalyticsReportUi(AiAnalyticsReportCommandHandler aiAnalyticsReportCommandHandler, SuspendContinuation continuation) {
        super(continuation);
        this.handler = aiAnalyticsReportCommandHandler;
    }

    @Override // com.SuspendContinuation
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the other bits of flags.
        this.flags |= Integer.MIN_VALUE;
        // Returns whatever buildReportResult returns, passing this object so that call can read
        // the stored result and fields.
        return this.handler.buildReportResult(null, null, false, this);
    }
}
