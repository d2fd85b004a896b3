/*
 * A tag handler for the "sub" tag alone. supportedTags returns a one-element set, and getSpans
 * returns a new SubscriptTextSpan on each call whatever its arguments.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;

public final class SubscriptionProvider extends TagHandler {
    @Override
    @NonNull
    public final Collection<String> supportedTags() {
        return Collections.singleton("sub");
    }

    @Override
    public final Object getSpans(@NonNull RenderContext renderContext, @NonNull CrashlyticsRequestHelper crashlyticsRequestHelper, @NonNull Tag tag) {
        return new SubscriptTextSpan();
    }
}
