package com;

import android.content.Context;

/**
 * Asks the user for a rating when the rating store and rules allow it; requests go over the shared
 * event bus.
 */
public final class RatingPrompt {
    public final EventBus eventBus;
    public final RatingStore ratingStore;
    public final Context context;

    public RatingPrompt(EventBus eventBus, RatingStore ratingStore, Context context) {
        this.eventBus = eventBus;
        this.ratingStore = ratingStore;
        this.context = context;
    }
}
