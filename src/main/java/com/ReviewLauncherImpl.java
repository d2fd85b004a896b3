package com;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;

/**
 * Opens the store's in-app review through the review manager when the event bus asks.
 */
public final class ReviewLauncherImpl implements ReviewLauncher {
    public final ReviewManager reviewClient;
    public final EventBus eventBus;
    /** The activity in front, which the review sheet opens over; the main activity sets it. */
    public Activity activity;

    public ReviewLauncherImpl(ReviewManager reviewClient, EventBus eventBus) {
        this.reviewClient = reviewClient;
        this.eventBus = eventBus;
    }

    @Override
    public void requestReview() {
        reviewClient.requestReviewFlow().addOnSuccessListener(reviewInfo -> {
            Activity current = activity;
            if (current != null && !current.isFinishing()) {
                reviewClient.launchReviewFlow(current, reviewInfo);
            }
        });
    }
}
