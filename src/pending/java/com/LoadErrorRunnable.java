/*
 * LoadErrorRunnable captures everything needed for one load-error notification so that the
 * notification can be run later, for example on another thread. run() adds the dispatcher's index
 * and periodId to the captured arguments.
 */
package com;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {
    public final Object listener;
    public final LoadInfo loadInfo;
    public final SegmentInfo segmentInfo;
    public final IOException error;
    public final boolean canceled;
    public final LoadListener.Dispatcher dispatcher;

    public LoadErrorRunnable(LoadListener.Dispatcher dispatcher, LoadListener loadListener, LoadInfo loadInfo, SegmentInfo segmentInfo, IOException iOException, boolean canceled) {
        this.dispatcher = dispatcher;
        this.listener = loadListener;
        this.loadInfo = loadInfo;
        this.segmentInfo = segmentInfo;
        this.error = iOException;
        this.canceled = canceled;
    }

    @Override
    public final void run() {
        LoadListener.Dispatcher dispatcher = this.dispatcher;
        ((LoadListener) this.listener).onLoadError(dispatcher.index, dispatcher.periodId, this.loadInfo, this.segmentInfo, this.error, this.canceled);
    }
}
