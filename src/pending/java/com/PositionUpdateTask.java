/*
 * A Runnable that, when run, passes the trackIndex and timeUs values fixed at construction to
 * onDroppedFrames of the player's analytics collector, reached through the owner's listener.
 */
package com;

import androidx.media3.exoplayer.ExoPlayerImpl;

public final class PositionUpdateTask implements Runnable {

    public final PlayerEventDispatcher owner;
    public final int trackIndex;
    public final long timeUs;

    public PositionUpdateTask(
            int trackIndex,
            long timeUs,
            PlayerEventDispatcher audioRendererEventListener) {
        this.owner = audioRendererEventListener;
        this.trackIndex = trackIndex;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        ExoPlayerImpl.ComponentListener listener = owner.listener;
        int sdkInt = MediaUtil.sdkInt;
        listener.this$0.analyticsCollector.onDroppedFrames(trackIndex, timeUs);
    }
}
