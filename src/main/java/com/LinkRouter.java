package com;

/**
 * Routes the app's links: analytics tracker and link preferences shared with the graph.
 */
public final class LinkRouter {
    public final AnalyticsTracker linkHandler;
    public final LinkPreferences linkPreferences;

    public LinkRouter(AnalyticsTracker linkHandler, LinkPreferences linkPreferences) {
        this.linkHandler = linkHandler;
        this.linkPreferences = linkPreferences;
    }
}
