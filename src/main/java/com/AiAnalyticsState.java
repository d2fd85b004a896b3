package com;

/**
 * The AI analysis sources the main screen's components take (AppComponent.aiAnalyticsState(), one
 * per caller): the report repository, the coroutine contexts and the analysis history.
 */
public final class AiAnalyticsState {
    public final AiAnalyticsReportRepo aiAnalyticsRepository;
    public final CoroutineContexts contexts;
    public final AnalysisHistory analysisHistory;

    public AiAnalyticsState(AiAnalyticsReportRepo aiAnalyticsRepository, CoroutineContexts contexts,
            AnalysisHistory analysisHistory) {
        this.aiAnalyticsRepository = aiAnalyticsRepository;
        this.contexts = contexts;
        this.analysisHistory = analysisHistory;
    }
}
