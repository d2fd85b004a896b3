/*
 * A media source for a single item read as one progressive stream. The nested Factory builds it
 * with DefaultLoadRetryPolicy and a 1,048,576-byte interval. prepareSourceInternal stores the
 * transfer listener and publishes the first timeline. createPeriod builds one MediaPlayerState per
 * period from a fresh data source, an extractor selector, the event dispatchers and this source.
 * setNewSourceInfo republishes the timeline only when the time value, seekable flag or dynamic
 * flag changes. The first timeline is wrapped so that its period and window report placeholder
 * until real source info arrives.
 */
package com;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class ProgressiveStreamSource extends BaseSource {
    public final StreamSource.Factory dataSourceFactory;
    public final MediaExtractor.Factory extractorsFactory;
    /**
     * Published in each timeline. Changed only by setNewSourceInfo.
     */
    public boolean dynamic;
    /**
     * True until the first setNewSourceInfo call. While it is set, timelines are wrapped as
     * placeholders, and that first call republishes even when nothing else changed.
     */
    public boolean firstSourceInfo;
    /**
     * Starts at the sentinel -9223372036854775807L. setNewSourceInfo keeps the current value when
     * it is given that same sentinel.
     */
    public long liveEdgeOffset;
    /**
     * Read and written only through the synchronized accessors, so other threads see a swap
     * safely.
     */
    public MediaEntry mediaItem;
    public boolean seekable;
    public final LoadRetryPolicy loadErrorHandlingPolicy;
    public final SessionManager compositeSequenceableLoader;
    /**
     * Copied into every period created by createPeriod.
     */
    public final int continueLoadingCheckIntervalBytes;
    /**
     * Null until prepareSourceInternal runs. createPeriod attaches it only when it is set.
     */
    public TransferObserver transferListener;

    public ProgressiveStreamSource(MediaEntry mediaItem, StreamSource.Factory dataSourceFactory, IndexedFactory extractorsFactory,
            SessionManager compositeSequenceableLoader, LoadRetryPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.compositeSequenceableLoader = compositeSequenceableLoader;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.firstSourceInfo = true;
        this.liveEdgeOffset = -9223372036854775807L;
    }

    @Override
    public final PlayablePeriod createPeriod(PlayableSource.PeriodId periodId, BufferAllocator allocator, long startPositionUs) {
        // Each period gets its own data source from the factory.
        StreamSource createDataSource = this.dataSourceFactory.createDataSource();
        TransferObserver transferListener = this.transferListener;
        if (transferListener != null) {
            createDataSource.addTransferListener(transferListener);
        }
        MediaEntry.LocalConfig localConfig = getMediaItem().localConfig;
        // Throws NullPointerException when the media entry has no local config.
        localConfig.getClass();
        Object defaults = MediaPlayerState.DEFAULTS;
        Uri uri = localConfig.uri;
        // The player id must already be set, so periods are created only after the source has been
        // attached to a player.
        Checks.notNull(this.playerId);
        // Works only with an IndexedFactory extractors factory, such as the one Factory builds,
        // and reads its target as the extractors provider.
        ExtractorsProvider extractorsProvider = (ExtractorsProvider) ((IndexedFactory) this.extractorsFactory).target;
        ExtractorSelector extractorSelector = new ExtractorSelector(extractorsProvider);
        CopyOnWriteArrayList<SessionListener.Dispatcher.Entry> sessionListeners = this.drmEventDispatcher.listeners;
        // Both dispatchers share the source's listener lists, are fixed to window index 0 and are
        // bound to this period id.
        SessionListener.Dispatcher sessionDispatcher = new SessionListener.Dispatcher(sessionListeners, 0, periodId);
        CopyOnWriteArrayList<SourceListener.Dispatcher.Entry> sourceListeners = this.eventDispatcher.listeners;
        SourceListener.Dispatcher sourceDispatcher = new SourceListener.Dispatcher(sourceListeners, 0, periodId);
        // The local config gives the duration in milliseconds, and the period expects
        // microseconds.
        long durationUs = ByteConstants.msToUs(localConfig.durationMs);
        SessionManager sessionManager = this.compositeSequenceableLoader;
        LoadRetryPolicy loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        int i = this.continueLoadingCheckIntervalBytes;
        // Passes this source in, so the period holds a reference back to the source that created
        // it.
        MediaPlayerState mediaPlayerState = new MediaPlayerState(uri, createDataSource, extractorSelector, sessionManager, sessionDispatcher, loadErrorHandlingPolicy, sourceDispatcher, this, allocator, i, durationUs);
        return mediaPlayerState;
    }

    @Override
    public final synchronized void setMediaItem(MediaEntry mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final synchronized MediaEntry getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() { }

    @Override
    public final void releasePeriod(PlayablePeriod period) {
        MediaPlayerState mediaPlayerState = (MediaPlayerState) period;
        // Only a prepared period has sample queues to clear.
        if (mediaPlayerState.prepared) {
            for (SampleBuffer buffer : mediaPlayerState.sampleQueues) {
                // Each queue drops all samples. When it holds a session, the session reference and
                // the current format are also cleared.
                buffer.discardAll();
                SessionHandle session = buffer.drmSession;
                if (session != null) {
                    SessionListener.Dispatcher drmEvents = buffer.drmEvents;
                    session.getClass();
                    buffer.drmSession = null;
                    buffer.currentFormat = null;
                }
            }
        }
        MediaLoader loader = mediaPlayerState.loader;
        ExecutorService executorService = loader.executor;
        MediaLoader.LoadTask task = loader.currentTask;
        if (task != null) {
            // Cancels any load in progress, with interrupt, before the release task is queued.
            task.cancel(true);
        }
        executorService.execute(new MediaLoader.ReleaseTask(mediaPlayerState));
        // shutdown lets already submitted tasks finish, so the ReleaseTask queued just before it
        // still runs.
        executorService.shutdown();
        // Drops pending handler messages and the callback, so no further callbacks arrive after
        // the period is marked released.
        mediaPlayerState.handler.removeCallbacksAndMessages(null);
        mediaPlayerState.callback = null;
        mediaPlayerState.released = true;
    }

    @Override
    public final void prepareSourceInternal(TransferObserver transferListener) {
        this.transferListener = transferListener;
        Looper myLooper = Looper.myLooper();
        // Throws NullPointerException when the calling thread has no Looper, so preparation must
        // happen on a looper thread.
        myLooper.getClass();
        Checks.notNull(this.playerId);
        SessionManager sessionManager = this.compositeSequenceableLoader;
        sessionManager.getClass();
        sessionManager.getClass();
        // Publishes the initial timeline. Because firstSourceInfo is still true, it is the
        // placeholder-wrapped one.
        refreshSourceInfo();
    }

    @Override
    public final void releaseSourceInternal() {
        this.compositeSequenceableLoader.getClass();
    }

    public final void refreshSourceInfo() {
        MediaTimeline singlePeriodTimeline = new SingleItemTimeline(this.liveEdgeOffset, this.seekable, this.dynamic, getMediaItem());
        // While firstSourceInfo is true, the timeline is wrapped so that its period and window
        // report placeholder.
        publishTimeline(this.firstSourceInfo ? new PlaceholderFlagTimeline(singlePeriodTimeline) : singlePeriodTimeline);
    }

    public final void setNewSourceInfo(boolean z, long j, boolean z2) {
        // A sentinel time value means "unknown" and keeps the stored one.
        if (j == -9223372036854775807L) {
            j = this.liveEdgeOffset;
        }
        // Publishes on the first call and on any change. For example, a second call with the same
        // time value, the same seekable flag and the same dynamic flag does nothing.
        if (this.firstSourceInfo || this.liveEdgeOffset != j || this.seekable != z || this.dynamic != z2) {
            this.liveEdgeOffset = j;
            this.seekable = z;
            this.dynamic = z2;
            this.firstSourceInfo = false;
            refreshSourceInfo();
        }
    }

    /**
     * Builds progressive sources that share one data source factory, one extractor factory wrapper
     * and one retry policy.
     */
    public static final class Factory implements PlayableSource.Factory {
        public final StreamSource.Factory dataSourceFactory;
        public final IndexedFactory extractorsFactory;
        public final ResourceRegistry resourceRegistry = new ResourceRegistry();
        public final DefaultLoadRetryPolicy loadErrorHandlingPolicy;
        /**
         * 1,048,576 bytes is 1 MiB (2^20 bytes).
         */
        public final int continueLoadingCheckIntervalBytes = 1048576;

        public Factory(StreamSource.Factory factory, ExtractorFactory extractorFactory) {
            // Wraps the extractor factory with tag 3 in an IndexedFactory. createPeriod later
            // reads the wrapped object back from its target field.
            this.extractorsFactory = new IndexedFactory(3, extractorFactory);
            this.loadErrorHandlingPolicy = new DefaultLoadRetryPolicy();
            this.dataSourceFactory = factory;
        }

        @Override
        public final PlayableSource createMediaSource(MediaEntry entry) {
            // Throws NullPointerException when the entry has no local config.
            entry.localConfig.getClass();
            this.resourceRegistry.getClass();
            entry.localConfig.getClass();
            entry.localConfig.getClass();
            DefaultLoadRetryPolicy retryPolicy = this.loadErrorHandlingPolicy;
            int i = this.continueLoadingCheckIntervalBytes;
            // Every source gets SessionManager.UNSUPPORTED and the shared retry policy.
            return new ProgressiveStreamSource(entry, this.dataSourceFactory, this.extractorsFactory, SessionManager.UNSUPPORTED, retryPolicy, i);
        }
    }

}
