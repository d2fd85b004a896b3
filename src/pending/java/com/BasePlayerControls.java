/*
 * Implements the shared Player transport controls by casting this to androidx.media3.exoplayer.e
 * and using its fields and methods directly, so every subclass must be that type or each call
 * throws ClassCastException. Every seek goes through the abstract seekToInternal(index, position,
 * flag). The flag is true only when a next or previous lookup returns the index K() itself. Next
 * and previous lookups ask the q() timeline for the neighbour of K() under repeat mode F, with 1
 * folded to 0, and the G flag. The window field is refilled by each getWindow query, so its
 * contents last only until the next query.
 */
package com;

import java.util.ArrayList;

public abstract class BasePlayerControls implements Player {

    /**
     * Scratch window reused by the isCurrentMediaItem* queries and getContentDuration; each
     * getWindow call overwrites it.
     */
    public final Timeline.Window window = new Timeline.Window();

    @Override
    public final void seekTo(long positionMs) {
        seekToInternal(((androidx.media3.exoplayer.e) this).K(), positionMs, false);
    }

    @Override
    public final void play() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        player.v0();
        // B.d gets the state from H() and true; its result becomes s0's first argument and also
        // selects s0's second argument below.
        final int d = player.B.d(player.H(), true);
        int i = 1;
        // A result of -1 selects 2 as the second argument of s0, and any other result selects 1.
        // pause always passes 1, since a pause is a user request.
        if (d == -1) {
            i = 2;
        }
        player.s0(d, i, true);
    }

    @Override
    public final void seekForward() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        player.v0();
        // seekToOffset adds player.v to the current position and clamps the sum to the range 0 to
        // duration.
        seekToOffset(12, player.v);
    }

    @Override
    public final void seekBack() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        player.v0();
        // u is negated so the same clamping path moves backwards; e.g. a position of 3000 ms with
        // u = 5000 gives -2000, which is clamped to 0.
        seekToOffset(11, -player.u);
    }

    /**
     * An empty timeline counts as no next item; otherwise the result is whether getNextWindowIndex
     * from K() returns anything other than -1.
     */
    public final boolean hasNextMediaItem() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        Timeline timeline = player.q();
        int i;
        if (timeline.isEmpty()) {
            i = -1;
        } else {
            int index = player.K();
            player.v0();
            int repeatMode = player.F;
            // Repeat mode 1 is folded into 0 before the lookup, so the answer for mode 1 is the
            // same as for mode 0.
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            player.v0();
            i = timeline.getNextWindowIndex(index, repeatMode, player.G);
        }
        return i != -1;
    }

    /**
     * Mirrors hasNextMediaItem, using getPreviousWindowIndex with the same repeat-mode folding.
     */
    public final boolean hasPreviousMediaItem() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        Timeline timeline = player.q();
        int i;
        if (timeline.isEmpty()) {
            i = -1;
        } else {
            int index = player.K();
            player.v0();
            int repeatMode = player.F;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            player.v0();
            i = timeline.getPreviousWindowIndex(index, repeatMode, player.G);
        }
        return i != -1;
    }

    /**
     * The seek methods call this on every branch that does not seek, so v0 still runs on those
     * paths.
     */
    public final void verifyThread() {
        ((androidx.media3.exoplayer.e) this).v0();
    }

    /**
     * False for an empty timeline; otherwise window K() is read into the shared window field and
     * its flag is returned, as in the two methods below.
     */
    public final boolean isCurrentMediaItemDynamic() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        Timeline timeline = player.q();
        return !timeline.isEmpty() && timeline.getWindow(player.K(), this.window, 0L).isDynamic;
    }

    public final boolean isCurrentMediaItemLive() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        Timeline timeline = player.q();
        return !timeline.isEmpty() && timeline.getWindow(player.K(), this.window, 0L).isLive();
    }

    public final boolean isCurrentMediaItemSeekable() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        Timeline timeline = player.q();
        return !timeline.isEmpty() && timeline.getWindow(player.K(), this.window, 0L).isSeekable;
    }

    /**
     * seekCommand is not read here; only offsetMs changes the target.
     */
    public final void seekToOffset(int seekCommand, long offsetMs) {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        long currentPosition = player.getCurrentPosition() + offsetMs;
        player.v0();
        long duration;
        // While e() is true, the upper bound is the duration of the ad at periodId's group and
        // index within the i0 period, converted from microseconds; otherwise it is y().
        if (player.e()) {
            PlaybackInfo playbackInfo = player.i0;
            MediaSource.MediaPeriodId periodId = playbackInfo.periodId;
            Timeline timeline = playbackInfo.timeline;
            Object periodUid = periodId.periodUid;
            Timeline.Period period = player.n;
            timeline.getPeriodByUid(periodUid, period);
            duration = ByteConstants.usToMs(period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup));
        } else {
            duration = player.y();
        }
        // The sentinel -9223372036854775807 (Long.MIN_VALUE + 1) skips the upper clamp; e.g. 9000
        // + 15000 ms with duration 20000 seeks to 20000, but with the sentinel it stays at 24000.
        if (duration != -9223372036854775807L) {
            currentPosition = Math.min(currentPosition, duration);
        }
        // The lower clamp always applies, so any negative sum seeks to 0.
        seekToInternal(player.K(), Math.max(currentPosition, 0L), false);
    }

    @Override
    public final void seekToDefaultPosition() {
        // Passes the sentinel -9223372036854775807 instead of a millisecond position.
        seekToInternal(((androidx.media3.exoplayer.e) this).K(), -9223372036854775807L, false);
    }

    @Override
    public final boolean isPlaying() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        return player.H() == 3 && player.w() && player.p() == 0;
    }

    /**
     * Nothing but v0 runs for an empty timeline or while e() is true. A live item that is not
     * seekable moves to the previous window if there is one. Otherwise the method moves back only
     * when a previous window exists and the position is at most w. Every remaining case restarts
     * the current item at 0.
     */
    @Override
    public final void seekToPrevious() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        if (!player.q().isEmpty() && !player.e()) {
            boolean hasPrevious = hasPreviousMediaItem();
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPrevious) {
                    Timeline timeline = player.q();
                    int previous;
                    if (timeline.isEmpty()) {
                        previous = -1;
                    } else {
                        int index = player.K();
                        player.v0();
                        int repeatMode = player.F;
                        if (repeatMode == 1) {
                            repeatMode = 0;
                        }
                        player.v0();
                        previous = timeline.getPreviousWindowIndex(index, repeatMode, player.G);
                    }
                    if (previous == -1) {
                        verifyThread();
                        return;
                    }
                    // When the lookup returns the current index itself, the seek targets the
                    // sentinel position with the flag set to true.
                    if (previous == player.K()) {
                        seekToInternal(player.K(), -9223372036854775807L, true);
                        return;
                    }
                    seekToInternal(previous, -9223372036854775807L, false);
                    return;
                }
                verifyThread();
                return;
            }
            if (hasPrevious) {
                long currentPosition = player.getCurrentPosition();
                player.v0();
                // w is the cutoff between moving back and restarting; e.g. with w = 3000, a
                // position of 2500 ms goes to the previous item, while 5000 ms falls through to a
                // restart at 0.
                if (currentPosition <= player.w) {
                    Timeline timeline = player.q();
                    int previous;
                    if (timeline.isEmpty()) {
                        previous = -1;
                    } else {
                        int index = player.K();
                        player.v0();
                        int repeatMode = player.F;
                        if (repeatMode == 1) {
                            repeatMode = 0;
                        }
                        player.v0();
                        previous = timeline.getPreviousWindowIndex(index, repeatMode, player.G);
                    }
                    if (previous == -1) {
                        verifyThread();
                        return;
                    }
                    if (previous == player.K()) {
                        seekToInternal(player.K(), -9223372036854775807L, true);
                        return;
                    }
                    seekToInternal(previous, -9223372036854775807L, false);
                    return;
                }
            }
            // Reached when there is no previous item or the position is past w.
            seekToInternal(player.K(), 0L, false);
            return;
        }
        verifyThread();
    }

    /**
     * Replaces the whole playlist with the one item. q.a turns it into a source, the o snapshot
     * list is emptied and L shrunk, and a holder plus snapshot are added for each new source. A
     * PlaylistTimeline is then built over them. The holders, L, the first index and the start
     * position go to k.h.e with code 17, and t0 publishes the new PlaybackInfo.
     */
    @Override
    public final void setMediaItem(MediaItem mediaItem) {
        RegularImmutableList items = ImmutableList3.of(mediaItem);
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        player.v0();
        ArrayList mediaSources = new ArrayList();
        for (int i = 0; i < items.size; i++) {
            MediaItem item = (MediaItem) items.get(i);
            mediaSources.add(player.q.a(item));
        }
        player.v0();
        player.i0(player.i0);
        player.getCurrentPosition();
        player.H++;
        ArrayList snapshots = player.o;
        if (!snapshots.isEmpty()) {
            int size = snapshots.size();
            // Removes from the end so earlier entries don't shift during the loop; L is then
            // rebuilt with cloneAndRemove using the removed count.
            for (int i2 = size - 1; i2 >= 0; i2--) {
                snapshots.remove(i2);
            }
            player.L = player.L.cloneAndRemove(size);
        }
        ArrayList holders = new ArrayList();
        for (int i3 = 0; i3 < mediaSources.size(); i3++) {
            androidx.media3.exoplayer.j.c holder = new androidx.media3.exoplayer.j.c((MediaSource) mediaSources.get(i3), player.p);
            holders.add(holder);
            // Each snapshot goes in at its holder's index, so o lists the new sources in order
            // from 0.
            snapshots.add(i3, new androidx.media3.exoplayer.e.d(holder.b, holder.a));
        }
        player.L = player.L.cloneAndInsert(holders.size());
        PlaylistTimeline timeline = new PlaylistTimeline(snapshots, player.L);
        boolean isEmpty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        if (!isEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        // The first window index under G and the sentinel position go to l0, and k0 combines the
        // result with i0 and the new timeline.
        int firstIndex = timeline.getFirstWindowIndex(player.G);
        PlaybackInfo playbackInfo = player.k0(player.i0, timeline, player.l0(timeline, firstIndex, -9223372036854775807L));
        int state = playbackInfo.playbackState;
        // A state of 1 is kept as is; otherwise a first index inside a non-empty timeline gives 2
        // and an out-of-range one gives 4, while -1 keeps k0's state.
        if (firstIndex != -1 && state != 1) {
            if (!timeline.isEmpty() && firstIndex < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        PlaybackInfo updated = playbackInfo.copyWithPlaybackState(state);
        long startPositionUs = ByteConstants.msToUs(-9223372036854775807L);
        ShuffleOrder shuffleOrder = player.L;
        player.k.h.e(17, new androidx.media3.exoplayer.g.a(holders, shuffleOrder, firstIndex, startPositionUs)).b();
        // z is true only when the period uid changes and the old timeline was not empty.
        boolean z = (player.i0.periodId.periodUid.equals(updated.periodId.periodUid) || player.i0.timeline.isEmpty()) ? false : true;
        player.t0(updated, 0, z, 4, player.h0(updated), -1, false);
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        player.v0();
        return player.N.a.a.get(command);
    }

    @Override
    public final void pause() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        player.v0();
        // Follows the same path as play, with false in place of true for B.d and for s0's last
        // argument.
        final int d = player.B.d(player.H(), false);
        player.s0(d, 1, false);
    }

    /**
     * Moves to the next window when one exists. With none, a current item that is both live and
     * dynamic is re-seeked at index K() to the sentinel position, and any other case only runs v0.
     */
    @Override
    public final void seekToNext() {
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        if (!player.q().isEmpty() && !player.e()) {
            if (hasNextMediaItem()) {
                Timeline timeline = player.q();
                int next;
                if (timeline.isEmpty()) {
                    next = -1;
                } else {
                    int index = player.K();
                    player.v0();
                    int repeatMode = player.F;
                    if (repeatMode == 1) {
                        repeatMode = 0;
                    }
                    player.v0();
                    next = timeline.getNextWindowIndex(index, repeatMode, player.G);
                }
                if (next == -1) {
                    verifyThread();
                    return;
                }
                if (next == player.K()) {
                    seekToInternal(player.K(), -9223372036854775807L, true);
                    return;
                }
                seekToInternal(next, -9223372036854775807L, false);
                return;
            }
            if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                seekToInternal(player.K(), -9223372036854775807L, false);
                return;
            }
            verifyThread();
            return;
        }
        verifyThread();
    }

    @Override
    public final void seekTo(int i, long j) {
        seekToInternal(i, j, false);
    }

    @Override
    public final long getContentDuration() {
        // Reads the window duration for K() rather than the ad duration that seekToOffset uses
        // while e() is true; an empty timeline gives the sentinel.
        androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e) this;
        Timeline timeline = player.q();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return ByteConstants.usToMs(timeline.getWindow(player.K(), this.window, 0L).durationUs);
    }

    /**
     * Receives every seek from this class; the boolean is true only when a next or previous lookup
     * resolves to the current index.
     */
    public abstract void seekToInternal(int i, long j, boolean z);
}
