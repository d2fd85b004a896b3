/*
 * A media source that owns child media sources keyed by an id of type T. prepareChildSource
 * registers each child, attaches a per-child event listener and prepares it. Enable, disable and
 * release are then fanned out to every child through its stored caller. Child events pass through
 * a ChildEventListener, which maps window index, period id and media times into the parent's terms
 * via overridable hooks. It then re-dispatches them to the parent's own listeners. The fields
 * handler and transferListener, plus playerId, must be set before any child is prepared.
 */
package com;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;

public abstract class CompositeMediaSource<T> extends BaseMediaSource {
    /**
     * Handler on which child listeners are registered; prepareChildSource dereferences it, so it
     * must be non-null before any child is added.
     */
    public Handler handler;
    /**
     * Passed unchanged to each child's prepareSource; this class performs no null check on it.
     */
    public TransferListener transferListener;
    /**
     * Holds one entry per child id; prepareChildSource rejects an id that is already present, and
     * releaseInternal empties the map.
     */
    public final HashMap<T, ChildSourceInfo<T>> childSources = new HashMap<>();

    /**
     * Bundles everything needed to enable, disable or release a child later and to detach its
     * listener.
     */
    public static final class ChildSourceInfo<T> {
        public final ListenerBinding2 caller;
        public final CompositeMediaSource<T>.ChildEventListener eventListener;
        public final MediaSource mediaSource;

        public ChildSourceInfo(MediaSource mediaSource, ListenerBinding2 caller, CompositeMediaSource.ChildEventListener eventListener) {
            this.mediaSource = mediaSource;
            this.caller = caller;
            this.eventListener = eventListener;
        }
    }

    /**
     * Receives media and DRM events from a single child and re-dispatches them through the
     * parent's listener lists after mapping their window, period and times.
     */
    public final class ChildEventListener implements MediaSourceEventListener, DrmSessionEventListener {
        public DrmSessionEventListener.DrmSessionEventDispatcher drmEventListener;
        public MediaSourceEventListener.MediaSourceEventDispatcher mediaSourceEventListener;

        public ChildEventListener(T childId) {
            // The dispatchers start with window 0 and no period, and they share the parent's
            // listenerAndHandlers, so parent listeners see child events; shouldHandleEvent
            // replaces them once real values arrive.
            this.mediaSourceEventListener = new MediaSourceEventListener.MediaSourceEventDispatcher(CompositeMediaSource.this.mediaSourceEventDispatcher.listenerAndHandlers, 0, null);
            this.drmEventListener = new DrmSessionEventListener.DrmSessionEventDispatcher(CompositeMediaSource.this.drmEventDispatcher.listenerAndHandlers, 0, null);
            this.childId = childId;
        }

        /**
         * Runs both bounds through adjustMediaTimeUs and returns the original object when neither
         * bound changes, so the default identity hook allocates nothing.
         */
        public final SegmentInfo adjustMediaLoadData(SegmentInfo segmentInfo, MediaSource.MediaPeriodId mediaPeriodId) {
            long adjustedStartUs = CompositeMediaSource.this.adjustMediaTimeUs(segmentInfo.startUs, this.childId);
            long adjustedEndUs = CompositeMediaSource.this.adjustMediaTimeUs(segmentInfo.endUs, this.childId);
            return (adjustedStartUs == segmentInfo.startUs && adjustedEndUs == segmentInfo.endUs) ? segmentInfo : new SegmentInfo(segmentInfo.type, segmentInfo.index, segmentInfo.format, adjustedStartUs, adjustedEndUs);
        }

        // Maps the event onto the parent's window and period, refreshing the dispatchers when they change
        public final boolean shouldHandleEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            MediaSource.MediaPeriodId parentPeriodId;
            T childId = this.childId;
            if (mediaPeriodId != null) {
                parentPeriodId = CompositeMediaSource.this.getMediaPeriodIdForChildMediaPeriodId(childId, mediaPeriodId);
                // A child period that the subclass cannot map yields null, and the event is
                // dropped without reaching parent listeners.
                if (parentPeriodId == null) {
                    return false;
                }
            } else {
                // Events without a period are dispatched with no period id, after only the window
                // index has been mapped.
                parentPeriodId = null;
            }
            int adjustedWindowIndex = CompositeMediaSource.this.adjustWindowIndex(windowIndex, childId);
            MediaSourceEventListener.MediaSourceEventDispatcher mediaSourceDispatcher = this.mediaSourceEventListener;
            // A dispatcher is rebuilt only when the window or period differs (compared with
            // ByteConstants.areEqual), so a run of events for the same period reuses it.
            if (mediaSourceDispatcher.windowIndex != adjustedWindowIndex || !ByteConstants.areEqual(mediaSourceDispatcher.mediaPeriodId, parentPeriodId)) {
                this.mediaSourceEventListener = new MediaSourceEventListener.MediaSourceEventDispatcher(CompositeMediaSource.this.mediaSourceEventDispatcher.listenerAndHandlers, adjustedWindowIndex, parentPeriodId);
            }
            DrmSessionEventListener.DrmSessionEventDispatcher drmDispatcher = this.drmEventListener;
            if (drmDispatcher.windowIndex != adjustedWindowIndex || !ByteConstants.areEqual(drmDispatcher.mediaPeriodId, parentPeriodId)) {
                this.drmEventListener = new DrmSessionEventListener.DrmSessionEventDispatcher(CompositeMediaSource.this.drmEventDispatcher.listenerAndHandlers, adjustedWindowIndex, parentPeriodId);
            }
            return true;
        }

        @Override
        public final void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, SegmentInfo segmentInfo) {
            // Every load callback here follows the same order: map and refresh the dispatchers
            // first, then forward with times adjusted, so the dispatcher fields are current when
            // they are read.
            if (shouldHandleEvent(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventListener.loadStarted(loadEventInfo, adjustMediaLoadData(segmentInfo, mediaPeriodId));
            }
        }

        @Override
        public final void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, SegmentInfo segmentInfo, IOException error, boolean wasCanceled) {
            if (shouldHandleEvent(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventListener.loadError(loadEventInfo, adjustMediaLoadData(segmentInfo, mediaPeriodId), error, wasCanceled);
            }
        }

        @Override
        public final void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, SegmentInfo segmentInfo) {
            if (shouldHandleEvent(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventListener.loadCompleted(loadEventInfo, adjustMediaLoadData(segmentInfo, mediaPeriodId));
            }
        }

        @Override
        public final void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, SegmentInfo segmentInfo) {
            if (shouldHandleEvent(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventListener.downstreamFormatChanged(adjustMediaLoadData(segmentInfo, mediaPeriodId));
            }
        }

        @Override
        public final void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, SegmentInfo segmentInfo) {
            if (shouldHandleEvent(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventListener.loadCanceled(loadEventInfo, adjustMediaLoadData(segmentInfo, mediaPeriodId));
            }
        }

        public final T childId;
    }

    /**
     * Visits children in map order; an IOException from one child propagates immediately, and
     * later children are not visited.
     */
    @Override
    public void releaseSourceInternal() throws IOException {
        for (ChildSourceInfo<T> childSourceInfo : this.childSources.values()) {
            childSourceInfo.mediaSource.releaseSourceInternal();
        }
    }

    /**
     * Each child is disabled with its own caller, so the child's state follows the parent's.
     */
    @Override
    public final void disableInternal() {
        for (ChildSourceInfo<T> childSourceInfo : this.childSources.values()) {
            childSourceInfo.mediaSource.disable(childSourceInfo.caller);
        }
    }

    /**
     * Each child is enabled with its own caller, so the child's state follows the parent's.
     */
    @Override
    public final void enableInternal() {
        for (ChildSourceInfo<T> childSourceInfo : this.childSources.values()) {
            childSourceInfo.mediaSource.enable(childSourceInfo.caller);
        }
    }

    /**
     * Releases each child, then removes the shared listener from both of its event lists.
     */
    @Override
    public void releaseInternal() {
        HashMap<T, ChildSourceInfo<T>> childSources = this.childSources;
        for (ChildSourceInfo<T> childSourceInfo : childSources.values()) {
            MediaSource mediaSource = childSourceInfo.mediaSource;
            CompositeMediaSource<T>.ChildEventListener eventListener = childSourceInfo.eventListener;
            mediaSource.releaseSource(childSourceInfo.caller);
            mediaSource.removeEventListener(eventListener);
            mediaSource.removeDrmEventListener(eventListener);
        }
        // The map is cleared after the loop, because removing entries while iterating over
        // values() would throw ConcurrentModificationException; afterwards the same ids can be
        // prepared again.
        childSources.clear();
    }

    /**
     * Identity by default; a subclass overriding this to return mediaTimeUs + 1000000 would turn a
     * segment from 0 to 500000 into one from 1000000 to 1500000.
     */
    public long adjustMediaTimeUs(long mediaTimeUs, Object childId) {
        return mediaTimeUs;
    }

    /**
     * Identity by default; subclasses may map a child's window index to the parent's.
     */
    public int adjustWindowIndex(int windowIndex, Object childId) {
        return windowIndex;
    }

    public final void prepareChildSource(T childId, final MediaSource mediaSource) {
        HashMap<T, ChildSourceInfo<T>> childSources = this.childSources;
        // Each child id can be prepared only once until releaseInternal clears the map.
        Assertions.checkArgument(!childSources.containsKey(childId));
        // The same caller object is stored and reused later to enable, disable and release this
        // child.
        final ListenerBinding2 caller = new ListenerBinding2(this, childId);
        ChildEventListener childEventListener = new ChildEventListener(childId);
        childSources.put(childId, new ChildSourceInfo<>(mediaSource, caller, childEventListener));
        Handler handler = this.handler;
        // getClass() acts as a null check here, so a missing handler throws NullPointerException
        // before any listener is added.
        handler.getClass();
        mediaSource.addEventListener(handler, childEventListener);
        Handler handler2 = this.handler;
        handler2.getClass();
        mediaSource.addDrmEventListener(handler2, childEventListener);
        TransferListener transferListener = this.transferListener;
        PlayerId playerId = this.playerId;
        // Throws if no player id has been set yet, which happens before the child is prepared.
        Assertions.checkStateNotNull(playerId);
        mediaSource.prepareSource(caller, transferListener, playerId);
        // When the parent has no enabled callers, the freshly prepared child is disabled at once
        // so that its state matches the parent's.
        if (enabledCallers.isEmpty()) {
            mediaSource.disable(caller);
        }
    }

    /**
     * Returning null makes the child's listener drop that event.
     */
    public abstract MediaSource.MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(T childId, MediaSource.MediaPeriodId mediaPeriodId);

    public abstract void onChildSourceInfoRefreshed(Object childId, BaseMediaSource source, Timeline timeline);
}
