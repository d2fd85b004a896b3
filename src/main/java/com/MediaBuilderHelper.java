/*
 * Static helpers that each apply one setter to an Android platform builder, either returning that
 * builder or changing it in place.
 */
package com;

import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

public final class MediaBuilderHelper {

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        // The builder returned by the setter comes straight back, so the call can be chained.
        return builder.setPlayerVersion("1.4.1");
    }

    public static void withLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
