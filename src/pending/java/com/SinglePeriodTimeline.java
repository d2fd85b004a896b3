/*
 * A timeline with exactly one window and one period. Both span durationUs, and the period is
 * identified by the shared PERIOD_UID object. Every index-taking method checks its index against a
 * count of 1, and the window and period counts are always 1.
 */
package com;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SinglePeriodTimeline extends MediaTimeline {
    /**
     * Compared with equals in getIndexOfPeriod. Since it is a plain Object, only this exact
     * instance maps to index 0.
     */
    public static final Object PERIOD_UID = new Object();
    public final boolean isLive;
    public final MediaEntry.LiveSettings liveConfiguration;
    public final MediaEntry mediaItem;
    public final long periodDurationUs;
    public final long windowDefaultPositionUs;
    public final long windowDurationUs;
    public final long windowPositionUs;
    public final long windowStartTimeUs;

    static {
        MediaEntry.ClippingSettings.Builder clippingBuilder = new MediaEntry.ClippingSettings.Builder();
        FixedMap emptyMap = FixedMap.EMPTY;
        ListSupport.EmptyIterator emptyIterator = ListSupport.EMPTY_ITERATOR;
        FixedList emptyList = FixedList.EMPTY;
        List list = Collections.EMPTY_LIST;
        FixedList subtitles = FixedList.EMPTY;
        MediaEntry.LiveSettings.Builder liveBuilder = new MediaEntry.LiveSettings.Builder();
        MediaEntry.RequestInfo requestInfo = MediaEntry.RequestInfo.EMPTY;
        Uri uriEmpty = Uri.EMPTY;
        if (uriEmpty != null) {
            new MediaEntry.LocalSettings(uriEmpty, null, null, list, subtitles, -9223372036854775807L);
        }
        int defaultIndex = MediaEntry.DEFAULT_INDEX;
        clippingBuilder.build();
        liveBuilder.build();
        androidx.media3.common.MediaMetadata metadata = androidx.media3.common.MediaMetadata.y;
    }

    /**
     * durationUs is used for both the period and the window length.
     */
    public SinglePeriodTimeline(long durationUs, boolean isLive, boolean useLiveConfiguration, MediaEntry mediaItem) {
        // All three window times get the same constant, whatever the arguments are.
        this.windowStartTimeUs = -9223372036854775807L;
        this.windowPositionUs = -9223372036854775807L;
        this.windowDefaultPositionUs = -9223372036854775807L;
        this.periodDurationUs = durationUs;
        this.windowDurationUs = durationUs;
        this.isLive = isLive;
        // getClass throws a NullPointerException for a null mediaItem before any live settings are
        // read from it.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        // When useLiveConfiguration is false, the window is given null live settings even if
        // mediaItem has them.
        this.liveConfiguration = useLiveConfiguration ? mediaItem.liveSettings : null;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // For example, passing PERIOD_UID gives 0, while passing any other object or null gives
        // -1.
        return PERIOD_UID.equals(obj) ? 0 : -1;
    }

    @Override
    public final MediaTimeline.PeriodInfo getPeriod(int i, MediaTimeline.PeriodInfo period, boolean z) {
        IndexChecks.checkIndex(i, 1);
        // The uid is filled in only when the third argument is true, and is null otherwise. The
        // period starts at position 0 in window 0 and lasts periodDurationUs, with no ad state.
        Object obj = z ? PERIOD_UID : null;
        period.getClass();
        period.set(null, obj, 0, this.periodDurationUs, 0L, AdState.NONE, false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        IndexChecks.checkIndex(i, 1);
        return PERIOD_UID;
    }

    @Override
    public final MediaTimeline.WindowInfo getWindow(int i, MediaTimeline.WindowInfo window, long j) {
        IndexChecks.checkIndex(i, 1);
        Object singleUid = MediaTimeline.WindowInfo.SINGLE_UID;
        // The window reports a position in the first period of 0 and the same length as the
        // period. The flag after isLive is always false.
        window.set(this.mediaItem, this.windowStartTimeUs, this.windowPositionUs, this.windowDefaultPositionUs, this.isLive, false, this.liveConfiguration, 0L, this.windowDurationUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
