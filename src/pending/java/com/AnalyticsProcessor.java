/*
 * Command handler for AiAnalyticsRequest that answers each request at once with a success result
 * built from stored analytics data, the request's report id and the current environment type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsProcessor extends CommandHandler<AiAnalyticsRequest, Object, AnalyticsResult> {

    @NotNull
    public final AiAnalyticsReportRepo analytics;

    @NotNull
    public final Api holder;

    public AnalyticsProcessor(@NotNull AiAnalyticsReportRepo analyticsReportRepo, @NotNull Api environmentTypeHolder) {
        // Hands the Kotlin class of AiAnalyticsRequest to the base handler.
        super(ReflectionHolder.createKotlinClass(AiAnalyticsRequest.class), false);
        this.analytics = analyticsReportRepo;
        this.holder = environmentTypeHolder;
    }

    @Override
    public final Object buildRequest(ExecutionScope scope, Object obj) {
        AiAnalyticsRequest aiAnalyticsRequest = (AiAnalyticsRequest) obj;
        // The data is read from prefs under a fixed key and cast to AiAnalyticsData, and the
        // config value is read on each call, so every request sees the environment type current at
        // that moment.
        return new AnalyticsResult.Success(new AnalyticsPayload((AiAnalyticsData) this.analytics.prefs.read(ReflectionHolder.createKotlinClass(AiAnalyticsData.class), "ai_analytics_report_analytics_data"), aiAnalyticsRequest.reportId, ((AnalyticsConfig) this.holder.config.getValue()).environmentType));
    }
}
