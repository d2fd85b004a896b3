/*
 * A processing graph that can seek to a position. Its factory builds one from a context, a source
 * config, a graph listener, a task executor and a list, and may throw ProcessingException.
 */
package com;

import android.content.Context;

import java.util.List;

public interface SeekableSource extends ProcessingGraph {
    interface SeekableSourceFactory {
        SeekableSource create(
                Context context,
                SourceConfig adTagUri,
                ProcessingGraph.Listener adMediaSourceFactory,
                TaskExecutor contentMediaSource,
                List adMediaItems)
                throws ProcessingException;
    }

    void seekTo(long position);
}
