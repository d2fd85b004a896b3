/*
 * Contract for a stream of media samples: a readiness check, a way to surface a pending load
 * error, reads that fill a decoder buffer or format holder, and skipping up to a position.
 */
package com;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import java.io.IOException;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int flags);

    int skipData(long positionUs);
}
