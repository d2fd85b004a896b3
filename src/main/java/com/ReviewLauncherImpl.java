package com;

import com.google.android.play.core.review.ReviewManager;

/**
 * Opens the store's in-app review through the review manager when the event bus asks.
 */
public final class ReviewLauncherImpl implements ReviewLauncher {
    public final ReviewManager reviewClient;
    public final EventBus eventBus;

    public ReviewLauncherImpl(ReviewManager reviewClient, EventBus eventBus) {
        this.reviewClient = reviewClient;
        this.eventBus = eventBus;
    }
}
