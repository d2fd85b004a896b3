package com;

/**
 * The startup step for the app's links, over the analytics tracker.
 */
public final class LinkStartup {
    public final AnalyticsTracker linkHandler;

    public LinkStartup(AnalyticsTracker linkHandler) {
        this.linkHandler = linkHandler;
    }
}
