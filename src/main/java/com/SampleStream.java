package com;

import java.io.IOException;

/**
 * Sample source polled for readiness, errors, reads and skips.
 */
public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int flags);

    int skipData(long positionUs);
}
