/*
 * Static wrappers: one does nothing, the other sets the width on a track-change event builder.
 */
package com;

import android.media.metrics.TrackChangeEvent;

public final class TrackEventHelper {
    public static void noop() {
    }

    public static void setWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }
}
