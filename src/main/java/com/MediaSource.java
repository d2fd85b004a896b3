/*
 * Declares the contract of a playable media source. Callers register DRM and event listeners with
 * a Handler, drive the source through prepareSource, enableSource and disableSource with a
 * SourceCallback, get MediaPeriods from createPeriod keyed by a MediaPeriodId, and free them with
 * releasePeriod and releaseSource. MediaPeriodId is an immutable value naming a period by its uid,
 * window sequence number, ad group, ad index and position, with -1 as the default for fields not
 * given. DefaultPlaybackListener builds a MediaSource from a MediaItem and has no-op metadata and
 * track hooks.
 */
package com;

import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import android.os.Handler;

import java.io.IOException;

public interface MediaSource {
    /**
     * Receives the source and its timeline when the source's information is refreshed.
     */
    public interface SourceCallback {
        void onSourceInfoRefreshed(BaseMediaSource source, Timeline timeline);
    }

    /**
     * Equality and hashing use all five fields, so two ids that differ only in position or window
     * sequence number are distinct keys.
     */
    public static final class MediaPeriodId {
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final Object periodUid;
        public final long positionUs;
        public final int windowSequenceNumber;

        /**
         * Delegates with position -1L, so every field except the uid is -1.
         */
        public MediaPeriodId(Object obj) {
            this(-1L, obj);
        }

        /**
         * Returns this when the uid already equals obj, which avoids an allocation; otherwise
         * copies the other four fields in constructor order. Throws NullPointerException if the
         * current periodUid is null.
         */
        public final MediaPeriodId withPeriodUid(Object obj) {
            return this.periodUid.equals(obj) ? this : new MediaPeriodId(obj, this.windowSequenceNumber, this.adGroupIndex, this.positionUs, this.adIndexInAdGroup);
        }

        /**
         * Only the five-argument constructor can set adGroupIndex; the shorter ones fix it at -1,
         * so their ids are never ads.
         */
        public final boolean isAd() {
            return this.adGroupIndex != -1;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MediaPeriodId)) {
                return false;
            }
            MediaPeriodId mediaPeriodId = (MediaPeriodId) obj;
            return this.periodUid.equals(mediaPeriodId.periodUid) && this.windowSequenceNumber == mediaPeriodId.windowSequenceNumber && this.adGroupIndex == mediaPeriodId.adGroupIndex && this.positionUs == mediaPeriodId.positionUs && this.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup;
        }

        @Override
        public final int hashCode() {
            // Uses a 31-multiplier hash seeded with 527 and truncates positionUs to its low 32
            // bits, which still gives equal ids equal hashes. Example: with a uid hash of 0 and
            // every other field 0, the result is 527 × 31^4 = 486695567.
            return ((((((((this.periodUid.hashCode() + 527) * 31) + this.windowSequenceNumber) * 31) + this.adGroupIndex) * 31) + ((int) this.positionUs)) * 31) + this.adIndexInAdGroup;
        }

        public MediaPeriodId(long j2, Object obj) {
            this(obj, -1, -1, j2, -1);
        }

        /**
         * Sets adIndexInAdGroup but leaves adGroupIndex at -1, so isAd still reports false.
         */
        public MediaPeriodId(int adIndexInAdGroup, long j2, Object obj) {
            this(obj, -1, -1, j2, adIndexInAdGroup);
        }

        /**
         * Argument order is uid, window sequence number, ad group index, position, ad index;
         * withPeriodUid passes its fields in this order.
         */
        public MediaPeriodId(Object obj, int i2, int i3, long positionUs, int adIndexInAdGroup) {
            this.periodUid = obj;
            this.windowSequenceNumber = i2;
            this.adGroupIndex = i3;
            this.positionUs = positionUs;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }
    }

    void addDrmEventListener(Handler handler, DrmSessionEventListener drmSessionEventListener);

    void addEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener);

    default void addSourceInfoListener(MediaItem mediaItem) {
    }

    MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j2);

    void disableSource(SourceCallback sourceCallback);

    void enableSource(SourceCallback sourceCallback);

    /**
     * Defaults to null, so sources without an initial timeline need not override it.
     */
    default Timeline getInitialTimeline() {
        return null;
    }

    MediaItem getMediaItem();

    default boolean isSingleWindow() {
        return true;
    }

    void maybeThrowSourceInfoRefreshError() throws IOException;

    void prepareSource(SourceCallback sourceCallback, TransferListener mediaTransferListener, PlayerId playerId);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(SourceCallback sourceCallback);

    void removeDrmEventListener(DrmSessionEventListener drmSessionEventListener);

    void removeEventListener(MediaSourceEventListener mediaSourceEventListener);

    /**
     * Only createMediaSource must be implemented; the other two methods default to no-ops.
     */
    public interface DefaultPlaybackListener {
        @Deprecated
        default void onDeprecatedTracksChanged(boolean z) {
        }

        MediaSource createMediaSource(MediaItem mediaItem);

        default void onMetadataChanged(Metadata metadata) {
        }
    }
}
