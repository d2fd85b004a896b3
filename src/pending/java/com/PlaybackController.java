/*
 * Defines a media player's control surface: transport, seeking, video surfaces, repeat mode, track
 * and playback settings, and queries for position, buffering, ads and metadata. An Observer with
 * empty default callbacks is attached with addObserver and detached with removeObserver. EventSet
 * and CommandSet each wrap an IntFlags value and delegate equals and hashCode to it.
 * PlaybackPosition is a snapshot with final fields, compared field by field.
 */
package com;

import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.Metadata;

import java.util.Arrays;
import java.util.List;

public interface PlaybackController {

    /**
     * Set of event ids reported together to Observer.onEvents.
     */
    public static final class EventSet {

        public final IntFlags flags;

        public EventSet(IntFlags intFlags) {
            this.flags = intFlags;
        }

        /**
         * Checks ids in argument order and returns at the first whose flag is set; no arguments
         * gives false. Example: flags {3, 7} with containsAny(1, 7) checks 1, then 7, and returns
         * true.
         */
        public final boolean containsAny(int... iArr) {
            for (int i : iArr) {
                if (this.flags.flags.get(i)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof also rejects null.
            if (!(obj instanceof EventSet)) {
                return false;
            }
            return this.flags.equals(((EventSet) obj).flags);
        }

        @Override
        public final int hashCode() {
            return this.flags.hashCode();
        }
    }

    /**
     * Set of command ids, built through its Builder and passed to
     * Observer.onAvailableCommandsChanged.
     */
    public static final class CommandSet {

        public final IntFlags flags;

        public static final class Builder {

            public final IntFlags.Builder flagsBuilder = new IntFlags.Builder();

            /**
             * The id is added only when z is true; false leaves the builder unchanged.
             */
            public final void addIf(int i, boolean z) {
                IntFlags.Builder builder = this.flagsBuilder;
                if (z) {
                    builder.add(i);
                } else {
                    builder.getClass();
                }
            }
        }

        static {
            new SparseBooleanArray();
            StateChecks.check(!false);
            ByteConstants.fieldKey(0);
        }

        public CommandSet(IntFlags intFlags) {
            this.flags = intFlags;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CommandSet)) {
                return false;
            }
            return this.flags.equals(((CommandSet) obj).flags);
        }

        @Override
        public final int hashCode() {
            return this.flags.hashCode();
        }
    }

    /**
     * Snapshot of a playback position: window and period identity and index, the media entry, two
     * millisecond positions and two ad indices.
     */
    public static final class PlaybackPosition {
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long contentPositionMs;
        public final MediaEntry mediaItem;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final Object windowUid;
        public final int windowIndex;

        static {
            ListToStringBuilder.checkIndices(0, 1, 2, 3, 4);
            ByteConstants.fieldKey(5);
            ByteConstants.fieldKey(6);
        }

        /**
         * Arguments come in constructor order: windowUid, windowIndex, mediaItem, periodUid,
         * periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup.
         */
        public PlaybackPosition(Object obj, int i, MediaEntry mediaEntry, Object obj2, int i2, long j, long j2, int i3, int i4) {
            this.windowUid = obj;
            this.windowIndex = i;
            this.mediaItem = mediaEntry;
            this.periodUid = obj2;
            this.periodIndex = i2;
            this.positionMs = j;
            this.contentPositionMs = j2;
            this.adGroupIndex = i3;
            this.adIndexInAdGroup = i4;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the exact same class; the class is final, so no subclass can take part.
            if (obj == null || PlaybackPosition.class != obj.getClass()) {
                return false;
            }
            PlaybackPosition position = (PlaybackPosition) obj;
            // The six primitive fields are compared first, and the three object fields go through
            // Checks.areEqual.
            return this.windowIndex == position.windowIndex && this.periodIndex == position.periodIndex && this.positionMs == position.positionMs && this.contentPositionMs == position.contentPositionMs && this.adGroupIndex == position.adGroupIndex && this.adIndexInAdGroup == position.adIndexInAdGroup && Checks.areEqual(this.mediaItem, position.mediaItem) && Checks.areEqual(this.windowUid, position.windowUid) && Checks.areEqual(this.periodUid, position.periodUid);
        }

        @Override
        public final int hashCode() {
            Object obj = this.windowUid;
            int i = this.windowIndex;
            MediaEntry mediaEntry = this.mediaItem;
            Object obj2 = this.periodUid;
            Integer valueOf = Integer.valueOf(i);
            int i2 = this.periodIndex;
            Object valueOf2 = Long.valueOf(this.positionMs);
            Object valueOf3 = Long.valueOf(this.contentPositionMs);
            Object valueOf4 = Integer.valueOf(this.adGroupIndex);
            int i3 = this.adIndexInAdGroup;
            // Hashes the same nine fields that equals compares, with primitives boxed; the array
            // order changes the result, so keep it fixed.
            return Arrays.hashCode(new Object[]{obj, valueOf, mediaEntry, obj2, Integer.valueOf(i2), valueOf2, valueOf3, valueOf4, Integer.valueOf(i3)});
        }
    }

    public interface Observer {
        default void onEvents(EventSet events) {
        }

        default void onSurfaceSizeChanged(int i, int i1) {
        }

        default void onIsLoadingChanged(boolean z) {
        }

        default void onDeviceVolumeChanged(int i, boolean z) {
        }

        default void onPlayerError(PlaybackError error) {
        }

        default void onPlaybackStateChanged(int i) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onPlaybackSettingsChanged(PlaybackSettings settings) {
        }

        @Deprecated
        default void onPlayerStateChanged(int i, boolean z) {
        }

        default void onCues(SubtitleCues cues) {
        }

        default void onAvailableCommandsChanged(CommandSet commands) {
        }

        default void onVideoDimensionsChanged(VideoDimensions dimensions) {
        }

        default void onPlayerErrorChanged(PlaybackError error) {
        }

        default void onTrackGroupsChanged(TrackGroups trackGroups) {
        }

        default void onRepeatModeChanged(int i) {
        }

        default void onIsPlayingChanged(boolean z) {
        }

        default void onMediaEntryTransition(MediaEntry mediaEntry, int i) {
        }

        /**
         * Receives an int code plus the PlaybackPosition snapshots from before and after the jump.
         */
        default void onPositionDiscontinuity(int i, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        }

        default void onPlaybackSuppressionReasonChanged(int i) {
        }

        default void onShuffleModeChanged(boolean z) {
        }

        default void onTrackSelectionConfigChanged(TrackSelectionConfig config) {
        }

        default void onAudioSessionIdChanged(int i) {
        }

        default void onMediaMetadataChanged(androidx.media3.common.MediaMetadata metadata) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onSkipSilenceChanged(boolean z) {
        }

        @Deprecated
        default void onCueListChanged(List<CueItem> list) {
        }
    }

    void setVideoTextureView(TextureView textureView);

    VideoDimensions getVideoDimensions();

    int getCurrentMediaItemIndex();

    void seekTo(long positionMs);

    long getDuration();

    long getBufferedPosition();

    void setTrackSelectionConfig(TrackSelectionConfig config);

    int getPlaybackState();

    void prepare();

    int getCurrentAdGroupIndex();

    void setRepeatMode(int i);

    void addObserver(Observer observer);

    void setVideoSurfaceView(SurfaceView surfaceView);

    int getCurrentAdIndexInAdGroup();

    boolean isPlayingAd();

    long getTotalBufferedDuration();

    void play();

    void stop();

    androidx.media3.common.MediaMetadata getMediaMetadata();

    long getContentPosition();

    void setPlaybackSettings(PlaybackSettings settings);

    PlayerError getPlayerError();

    void release();

    PlaybackSettings getPlaybackSettings();

    boolean getPlayWhenReady();

    long getContentBufferedPosition();

    void removeObserver(Observer observer);

    long getCurrentPosition();

    void seekToNext();

    void clearVideoSurfaceView(SurfaceView surfaceView);

    boolean isPlaying();

    void seekToPrevious();

    void setMediaEntry(MediaEntry mediaEntry);

    TrackGroups getTrackGroups();

    SubtitleCues getCurrentCues();

    int getRepeatMode();

    boolean isCommandAvailable(int i);

    int getPlaybackSuppressionReason();

    void pause();

    PlaybackTimeline getTimeline();

    Looper getApplicationLooper();

    TrackSelectionConfig getTrackSelectionConfig();

    void seekForward();

    void clearVideoTextureView(TextureView textureView);

    /**
     * Two-argument overload of seekTo that takes an int before the long.
     */
    void seekTo(int i, long j);

    boolean isLoading();

    void setPlayWhenReady(boolean playWhenReady);

    long getSeekBackIncrement();

    int getCurrentPeriodIndex();
}
