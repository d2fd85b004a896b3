package com;

/**
 * The AI analysis sources the main screen's components take (AppComponent.aiAnalyticsState(), one
 * per caller): the report repository, the navigation state and the analysis history.
 */
public final class AiAnalyticsState implements LocaleAdapter {
    public final AiAnalyticsReportRepo aiAnalyticsRepository;
    public final NavigationState contexts;
    public final AnalysisHistory analysisHistory;

    public AiAnalyticsState(AiAnalyticsReportRepo aiAnalyticsRepository, NavigationState contexts,
            AnalysisHistory analysisHistory) {
        this.aiAnalyticsRepository = aiAnalyticsRepository;
        this.contexts = contexts;
        this.analysisHistory = analysisHistory;
    }
}
