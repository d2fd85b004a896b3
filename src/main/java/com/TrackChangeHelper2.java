/*
 * Static pass-throughs that set the container MIME type and the language region on a media metrics
 * track-change event builder.
 */
package com;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper2 {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }
}
