/*
 * Flow use case for SelectCategoryIntent commands: each command logs a feed_selected_category
 * event and completes with UnitResult.INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CategorySelectHandler extends AbstractFlowUseCase<SelectCategoryIntent, Object, ResultContainer> {
    @NotNull
    public final FeedAnalytics tracker;


    public CategorySelectHandler(@NotNull FeedAnalytics analyticsTracker) {
        super(
            ReflectionHolder.createKotlinClass(SelectCategoryIntent.class),
            true
        );
        tracker = analyticsTracker;
    }

    /**
     * The command is cast and null-checked through getClass, so a wrong type or null fails before
     * logging; the callback is not used.
     */
    @Override
    public final Object handle(SuspendCallback callback, Object command) {
        ((SelectCategoryIntent) command).getClass();
        this.tracker.logger.logEvent(null, "feed_selected_category");
        return UnitResult.INSTANCE;
    }
}
