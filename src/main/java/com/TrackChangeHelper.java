/*
 * Static helper that sets the height on a media metrics track change event builder.
 */
package com;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper {
    public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
}
