/*
 * Turns report-screen actions into analytics events for the injected tracker. onTransition tests
 * the action against each known type in order. For the first match it builds a parameter map that
 * starts with context chartAI and an object name, adds action and screen_name plus any fields
 * specific to that event, and then sends it under an event name. An action of any other type sends
 * nothing.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ReportAnalyticsHandler implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public ReportAnalyticsHandler(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    /**
     * Called with the action and the states before and after it; each branch returns after one
     * trackEvent call.
     */
    @Override
    public final void onTransition(Object action, Object oldState, Object newState) {
        ReportAction reportAction = (ReportAction) action;
        ReportUiState previousState = (ReportUiState) oldState;
        ReportUiState currentState = (ReportUiState) newState;
        // Opening a report logs a screen_view that also carries the request and metadata taken
        // from the report.
        if (reportAction instanceof ReportAction.Opened) {
            ReportInfo report = ((ReportAction.Opened) reportAction).report;
            AiAnalyticsData aiAnalyticsData = report.analyticsData;
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "reportScreen");
            params.put("action", "viewed");
            params.put("screen_name", "report");
            // A missing analyticsData or symbol becomes an empty string, so request_symbol is
            // always present.
            String symbol = aiAnalyticsData != null ? aiAnalyticsData.symbol : null;
            params.put("request_symbol", symbol == null ? "" : symbol);
            // stored is sent as the text true or false.
            params.put("stored", String.valueOf(report.stored));
            params.put("userID", report.userId);
            String timeframe = aiAnalyticsData != null ? aiAnalyticsData.timeframe : null;
            params.put("request_timeframe", timeframe == null ? "" : timeframe);
            String indicators = aiAnalyticsData != null ? aiAnalyticsData.indicators : null;
            params.put("request_indicators", indicators != null ? indicators : "");
            // These meta fields behave differently from the request fields: with no analyticsData
            // the boxed value is null, and String.valueOf turns it into the text null, not an
            // empty string. Cost 0.5 becomes 0.5, but a missing record gives null.
            params.put("meta_cost", String.valueOf(aiAnalyticsData != null ? Double.valueOf(aiAnalyticsData.cost) : null));
            params.put("meta_duration", String.valueOf(aiAnalyticsData != null ? Double.valueOf(aiAnalyticsData.duration) : null));
            params.put("meta_tokens", String.valueOf(aiAnalyticsData != null ? Integer.valueOf(aiAnalyticsData.tokens) : null));
            this.analytics.trackEvent("screen_view", params);
            return;
        }
        if (reportAction instanceof ReportUserAction.CreateOrderTapped) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "createOrderButton");
            params.put("action", "tapped");
            params.put("screen_name", "report");
            this.analytics.trackEvent("createOrderButton_tapped", params);
            return;
        }
        // The tap score is sent as text, for example 4 becomes 4.
        if (reportAction instanceof ReportUserAction.FeedbackTapped) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "feedbackButton");
            params.put("action", "tapped");
            params.put("screen_name", "report");
            params.put("score", String.valueOf(((ReportUserAction.FeedbackTapped) reportAction).score));
            this.analytics.trackEvent("feedbackButton_tapped", params);
            return;
        }
        // The form's appearance reuses the screen_view event name; it differs from the report view
        // by object feedbackFormDialog and screen_name feedback form.
        if (reportAction instanceof ReportUserAction.FeedbackFormShown) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "feedbackFormDialog");
            params.put("action", "viewed");
            params.put("screen_name", "feedback form");
            this.analytics.trackEvent("screen_view", params);
            return;
        }
        // Sending feedback reuses the event name and object of the feedback tap. Only screen_name
        // feedback form and the added feedback text set it apart.
        if (reportAction instanceof ReportUserAction.FeedbackSent) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "feedbackButton");
            params.put("action", "tapped");
            params.put("screen_name", "feedback form");
            ReportUserAction.FeedbackSent feedbackSent = (ReportUserAction.FeedbackSent) reportAction;
            params.put("score", String.valueOf(feedbackSent.score));
            params.put("feedback", feedbackSent.feedback);
            this.analytics.trackEvent("feedbackButton_tapped", params);
            return;
        }
        if (reportAction instanceof ReportUserAction.ShareTapped) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "shareButton");
            params.put("action", "tapped");
            params.put("screen_name", "report");
            this.analytics.trackEvent("shareButton_tapped", params);
            return;
        }
        if (reportAction instanceof ReportUserAction.AnalysisScrolled) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "analysisBlock");
            params.put("action", "scrolled");
            params.put("screen_name", "report");
            this.analytics.trackEvent("analysisBlock_scrolled", params);
            return;
        }
        if (reportAction instanceof ReportUserAction.TradeIdeasScrolled) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "tradeIdeasBlock");
            params.put("action", "scrolled");
            params.put("screen_name", "report");
            this.analytics.trackEvent("tradeIdeasBlock_scrolled", params);
            return;
        }
        // The last branch needs no return; an action that matches none of the types falls through
        // without sending anything.
        if (reportAction instanceof ReportUserAction.ReportScrolled) {
            Map params = AnalyticsEventMapFactory.create("context", "chartAI", "object", "report");
            params.put("action", "scrolled");
            params.put("screen_name", "report");
            this.analytics.trackEvent("report_scrolled", params);
        }
    }
}
