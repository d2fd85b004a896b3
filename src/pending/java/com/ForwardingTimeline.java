/*
 * Wraps a timeline so that every window it returns carries this wrapper's media source as its
 * media item, with its tag cleared.
 */
package com;

public final class ForwardingTimeline extends TimelineWrapper {
    public final MediaDescriptor mediaSource;

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        // The wrapped timeline fills the window first, and the fields set below then replace what
        // it wrote.
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        MediaDescriptor.Properties properties = (window.mediaItem = mediaSource).properties;
        window.tag = null;
        return window;
    }

    public ForwardingTimeline(Timeline timeline, MediaDescriptor mediaSource) {
        super(timeline);
        this.mediaSource = mediaSource;
    }
}
